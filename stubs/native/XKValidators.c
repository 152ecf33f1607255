/* Stand-in for the native library XKValidators that com.garvoza.network.rest.DigestUtil loads: the real
 * library and its key are not in the tree. It hands back the key of the setting XK_NATIVE_KEY, which the
 * stub backend (stubs/java/stub/backend) reads too. */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_garvoza_network_rest_DigestUtil_getKeyFromNative(JNIEnv *env, jclass cls) {
    const char *key = getenv("XK_NATIVE_KEY");
    return (*env)->NewStringUTF(env, key ? key : "");
}
