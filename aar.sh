#!/bin/bash
# Run by Maven before compiling: unpacks the AARs that it copied, puts their classes on the class
# path (test-only ones on the test class path) and compiles the app's resources with theirs into
# R.java and target/app.ap_, which Robolectric loads through test_config.properties.
set -e
cd target
rm -rf aarx
mkdir -p aarx classes test-classes/com/android/tools r
res=(-S ../src/main/res)
pkgs=
for f in aar-all/*.aar; do
    n=aarx/$(basename "$f" .aar)
    unzip -qo "$f" -d "$n"
    dest=test-classes
    [ -e "aar/${f#*/}" ] && dest=classes
    [ -f "$n/classes.jar" ] && unzip -qo "$n/classes.jar" -d $dest
    [ -d "$n/res" ] && res+=(-S "$n/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M ../src/main/AndroidManifest.xml \
    "${res[@]}" -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.king.attitudestatus\n' \
    "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
