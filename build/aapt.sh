#!/bin/bash
set -e
cd "$(dirname "$0")/.."
L=target/aar; rm -rf target/res-stage; mkdir -p target/res-stage target/generated-sources/r
for d in $L/*/; do n=$(basename $d); [ -d $d/res ] && [ -n "$(ls $d/res)" ] && cp -r $d/res target/res-stage/$n; done
grep -rl "android:lStar" target/res-stage | xargs -r sed -i '/android:lStar/d'
grep -rl "<id name" target/res-stage | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g'
S=$(ls -d target/res-stage/* | sed 's/^/-S /' | paste -sd' ')
P=$(for m in $L/*/AndroidManifest.xml; do grep -o 'package="[^"]*"' $m | cut -d'"' -f2; done | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r --extra-packages $P -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=app.main
EOP
