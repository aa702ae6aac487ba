#!/bin/bash
# Build step run by Maven (generate-sources): puts the classes of the AARs that Maven copied to
# target/aar into target/classes, links src/main/res with each library's res using Debian's aapt
# into target/resources.ap_, writes the libraries' R classes to target/generated-sources/r and
# tells Robolectric where the binary resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes/com/android/tools" "$T/generated-sources/r"

res=() packages=()
for aar in "$T"/aar/*.aar; do
  dir=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" > /dev/null
  done
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  # aapt 1 reads neither <id name=".."/> in values, formats on android: attrs, nor forward
  # "@id/" references in layouts.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$dir/res")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The checked-in R.java stays the app's R class (public.xml pins its ids).
rm "$T/generated-sources/r/com/garsatix/assesstool/R.java"
# framework-res.apk (API 29) has no android:lStar (API 31): androidx.core reads it through the
# library's own lStar attribute.
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's#^( *public static int ColorStateListItem_lStar *= *([0-9]+);)#\1\n    public static int ColorStateListItem_android_lStar = \2;#' {} +

cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.garsatix.assesstool
EOF
