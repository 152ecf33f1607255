// Stand-in for the app's cloud-storage (OSS) upload, which can't be had: the folder kinds an upload
// is signed for. Only the avatar kind is used.
package oss.upload;

public enum OssPathType {
    AVATOR
}
