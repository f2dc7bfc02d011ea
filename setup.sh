#!/usr/bin/env bash
# Maven puts no AAR on a class path: this installs the classes of the AARs that the build needs as
# the jars that their POMs ask for, and links appcompat's resources for Robolectric into aar/.
set -e
cd "$(dirname "$0")"
root=$PWD
mkdir -p aar/v4 aar/gen aar/classes/com/android/tools
cd aar
get() { # group:artifact:version, unpacked into a folder named after the artifact
  mvn -q dependency:copy -Dartifact=$1:aar -DoutputDirectory=.
  local a=${1#*:}
  unzip -qqo ${a/:/-}.aar classes.jar 'libs/*' 'res/*' -d ${a%:*} || [ $? = 11 ]
}
put() { # jar group:artifact:version, installed with the artifact's own POM
  mvn -q dependency:copy -Dartifact=$2:pom -DoutputDirectory=.
  local a=${2#*:}
  mvn -q install:install-file -Dfile=$1 -DpomFile=${a/:/-}.pom -Dpackaging=jar
}
for a in support-compat support-core-utils support-core-ui support-fragment support-media-compat \
    support-vector-drawable animated-vector-drawable; do
  get com.android.support:$a:25.0.0
  for j in $a/classes.jar $a/libs/*.jar; do [ ! -f $j ] || (cd v4 && unzip -qo ../$j); done
done
jar cf support-v4.jar -C v4 .
put support-v4.jar com.android.support:support-v4:25.0.0
for a in com.android.support:appcompat-v7:25.0.0 com.google.dagger:dagger-android:2.11 \
    com.google.dagger:dagger-android-support:2.11 androidx.test:monitor:1.8.0; do
  get $a
  c=${a#*:}
  put ${c%:*}/classes.jar $a
done
aapt package -f -m -M "$root/AndroidManifest.xml" -S appcompat-v7/res -F res.ap_ -J gen \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages android.support.v7.appcompat
javac -d classes $(find gen -name '*.java')
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' "$PWD/res.ap_" \
  "$root/AndroidManifest.xml" com.stfalcon.mvphelper > classes/com/android/tools/test_config.properties
