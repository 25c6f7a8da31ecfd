#!/bin/bash
# Links the app's resources with Debian's aapt against framework-res.apk ($1): R classes for the
# manifest package and every AAR package, and the resource apk, manifest and assets Robolectric reads.
set -e
cd "$(dirname "$0")"
T=${2:-target}; AARS=../libs/target/aar; FW=$1
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
args=(); pkgs=()
rm -rf $T/aar-res; mkdir -p $T/aar-res
for d in $AARS/*/; do
  [ -d "$d/res" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  n=$T/aar-res/$(basename "$d"); cp -r "$d/res" "$n"; args+=(-S "$n")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  # aapt reads <item type="id"> only, and refuses a format given to a framework attribute
  find "$n" -name '*.xml' -path '*values*' -exec perl -pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g' {} +
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml -S ../src/main/res "${args[@]}" \
  -A ../src/main/assets -I "$FW" -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_merged_assets=$PWD/../src/main/assets
android_resource_apk=$(realpath $T)/resources.ap_
android_custom_package=com.translateplus.world.language
P
