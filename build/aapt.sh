#!/usr/bin/env bash
# Links src/main/res with each AAR's res/ (unpacked by build/deps) against Debian's framework-res.apk:
# R.java for the app's R packages and every AAR's package, the resource APK, and the
# test_config.properties that points Robolectric at them. $1: build/app/target.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
packages=com.ld.playstream:com.ld.mine:com.ld.projectcore:com.ld.mian:com.obrinor.connect:com.bralavan.connect.pay:com.ld.home:com.ld.growing:com.ld.smile.base
args=()
# aapt is older than these AARs: it wants <item type="id"> for <id>, no format on android: attrs,
# and @+id for ids that a layout names before it declares them.
for d in "$root"/target/aars/*/; do
  if [ -d "$d/res" ]; then
    res=$out/aar-res/$(basename "$d")
    rm -rf "$res" && mkdir -p "$res" && cp -r "$d/res/." "$res"
    find "$res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    find "$res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    args+=(-S "$res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p "$out/generated-sources/r" "$out/robolectric/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.bralavan.connect
PROPS
