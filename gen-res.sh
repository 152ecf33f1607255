#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their resources are
# linked with the app's by aapt into R classes for every package and the resource APK that Robolectric loads.
# Also builds the JNI stand-in of the native library XKValidators (stubs/native) into target/native.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r; mkdir -p "$out" target/classes target/native target/test-classes/com/android/tools
res=""; pkgs=""
for a in target/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$a")")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes -x 'META-INF/*'; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J "$out" -F target/app.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n' \
  "$PWD/target/app.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" > target/test-classes/com/android/tools/test_config.properties
jdk=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" stubs/native/XKValidators.c -o target/native/libXKValidators.so
