#!/usr/bin/env bash
# Run by Maven at generate-sources, after the AARs are copied into target/aar: unpacks each one,
# puts its classes where javac and surefire see them (target/classes), then makes R for the
# app and every library package and the resource package with Debian's aapt, and tells Robolectric
# where that package is (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $framework ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/aar-res"
args=() packages=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  [ "$d" -nt "$aar" ] || { rm -rf "$d" && unzip -qo "$aar" -d "$d"; }
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  res="$t/aar-res/$(basename "$d")"
  rm -rf "$res" && cp -r "$d/res" "$res"
  # aapt v1 does not read some newer forms of library resources.
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
  find "$res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  args+=(-S "$res")
  # The first commit holds androidx.cardview's R.
  [ "$package" = androidx.cardview ] || packages+=("$package")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I $framework -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cat.entradespiscina.usuaris
PROPS
