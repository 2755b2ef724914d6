#!/usr/bin/env bash
# Makes the AARs that Maven copied into target/aar usable by a plain Maven build: their classes are
# unpacked into target/classes, and aapt builds the app's resources together with theirs into
# R sources (the app's and each library's package) and the resource package Robolectric loads.
set -euo pipefail
base=$1
out=$base/target
work=$out/aar-unpacked
gen=$out/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work/ids/values" "$gen" "$out/classes" "$out/assets" "$out/test-classes/com/android/tools"

res=(-S "$base/src/main/res")
packages=()
for aar in "$out"/aar/*.aar; do
  dir=$work/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$out/classes"
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 takes neither <id> elements nor a format on android: attributes in declare-styleable
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    awk '$2 == "id" { print $3 }' "$dir/R.txt" >> "$work/ids.txt"
  fi
done

# the libraries' layouts use ids that their own values never declare
sort -u "$work/ids.txt" | awk 'BEGIN { print "<resources>" }
  { printf "  <item type=\"id\" name=\"%s\"/>\n", $1 }
  END { print "</resources>" }' > "$work/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -S "$work/ids" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.eldafen.locafm
EOF
