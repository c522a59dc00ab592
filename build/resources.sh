#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, androidx.test's
# monitor into target/test-classes, res for aapt) and has Debian's aapt link the app's resources
# with theirs: R.java for the app and for each library package, and the apk Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
RES="-S src/main/res"
PACKAGES=""
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  unzip -q -o "$aar" -d "$dir"
  out=$T/classes
  case $name in monitor|espresso-idling-resource) out=$T/test-classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  if [ -d "$dir/res" ]; then
    # aapt takes ids in values only as <item type="id" name=".."/>
    [ -f "$dir/res/values/values.xml" ] &&
      sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' "$dir/res/values/values.xml"
    RES="$RES -S $dir/res"
    PACKAGES="$PACKAGES:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PACKAGES#:}"
