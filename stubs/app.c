/*
 * Stand-in for the native library "app" behind app.ixsazo.com.Constant.Constant.
 * Each getter the app calls answers the Java system property "constant.<getter>"
 * (for example constant.MainUrl), or null when it is not set.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name));
}

#define GETTER(name) JNIEXPORT jstring JNICALL \
    Java_app_ixsazo_com_Constant_Constant_##name(JNIEnv *env, jclass cls) { \
        return setting(env, "constant." #name); \
    }

GETTER(MainUrl)
GETTER(setuseronline)
GETTER(keeponline)
GETTER(pk)
GETTER(privacy)
GETTER(ONESIGNALAPPID)
