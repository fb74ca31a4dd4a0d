#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs' classes into classes/, makes the R
# classes of the app and of each AAR with aapt, and the resource apk that Robolectric loads.
# Arguments: the project folder and the framework-res.apk to link against.
set -e
base=$1
framework=$2
rm -rf aar generated-sources/r test-aar
mkdir -p aar classes generated-sources/r assets test-classes/com/android/tools
unzip -qo test-aars/*.aar classes.jar -d test-aar
res=()
packages=''
for file in aars/*.aar; do
  dir=aar/$(basename "$file" .aar)
  unzip -qo "$file" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d classes -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "${packages#:}" \
  -J generated-sources/r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=xyz.daldabex.synonym\n' \
  "$PWD/resources.ap_" "$base/src/main/AndroidManifest.xml" "$PWD/assets" \
  > test-classes/com/android/tools/test_config.properties
