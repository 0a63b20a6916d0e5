#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs copied to target/aar, puts their classes in
# target/classes, and links the app's resources with theirs through Debian's aapt: R.java for the
# app and each AAR's package, and the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")"
target=target
res=()
packages=()
for aar in $target/aar/*.aar; do
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d $target/classes
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p $target/generated-sources/r $target/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $target/generated-sources/r \
    -F $target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $target/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.d.apps.studio.videodownloaderforfacebook
EOF
