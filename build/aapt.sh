#!/usr/bin/env bash
# Resources step of the Maven build (generate-sources): unpacks each AAR that
# maven-dependency-plugin copied to target/aar, puts its classes on the class
# path (target/classes), compiles the app's res/ and assets/ with every AAR's
# res/ through Debian's aapt into target/app.ap_, generates R for the app and
# every library package, and writes the config that tells Robolectric where
# the compiled resources are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [[ -f $fw ]] || { echo "aapt.sh: needs Debian's aapt and android-framework-res" >&2; exit 1; }
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=() pkgs=(com.kunminx.common)
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  unzip -q -o "$aar" -d "$x"
  [[ -f $x/classes.jar ]] && unzip -q -o "$x/classes.jar" -d "$t/classes"
  for jar in "$x"/libs/*.jar; do [[ -f $jar ]] && unzip -q -o "$jar" -d "$t/classes"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [[ -n $pkg ]] && pkgs+=("$pkg")
  if [[ -d $x/res ]] && [[ -n $(ls -A "$x/res") ]]; then
    # aapt v1 refuses three things in today's AAR values: rewrite them in the copy it reads
    find "$x/res" -name '*.xml' -print0 | xargs -0 sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+name="(android:[^"]*)"#<attr name="\1"#g' \
      -e '/name="android:lStar"/d' -e 's#[[:space:]]*android:lStar="[^"]*"##g'
    res_args+=(-S "$x/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx com.brataren.shiguangjiniance | sort -u | paste -sd:)
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$fw" -J "$t/generated-sources/r" -F "$t/app.ap_" \
  --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.brataren.shiguangjiniance
PROPS
