#!/usr/bin/env bash
# Makes R.java (app and AAR packages) and the resource package with Debian's aapt, from the app's
# src/main/res and the res/ of each AAR that the libs module unpacked, then points Robolectric at them.
# Usage: aapt.sh ROOT TARGET  (ROOT: the repository root, TARGET: the app module's build directory)
set -euo pipefail
root=$1
target=$2
res=()
packages=()
for aar in "$root"/libs/target/aar/*/; do
    [ -d "$aar/res" ] || continue
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
# Debian's aapt reads ids declared as <item type="id">, not as the newer <id> tag.
sed -i -E 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' "$root"/libs/target/aar/*/res/values/values.xml
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.example.zterp
PROPS
