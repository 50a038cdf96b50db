#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks the AARs, puts their classes on the class path,
# and compiles src/main/res with the AARs' res through Debian's aapt into R.java (for the app and
# each library package) and target/app.ap_, which Robolectric reads (test_config.properties).
set -euo pipefail
T=$1 FW=$2 B=$(pwd)
X=$T/aar/x
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pk=()
for kind in main test; do
  for a in "$T/aar/$kind"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar) d=$X/$n
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$a" -d "$d"
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
      out=$T/classes; [ "$kind" = test ] && out=$T/test-classes
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
      done
      [ "$kind" = test ] && rm -f "$out"/META-INF/*.kotlin_module
      touch "$d/.done"
    fi
    if [ "$kind" = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && pk+=("$p")
    fi
  done
done
extra=$(printf '%s\n' "${pk[@]}" com.misaza.api | sort -u | grep -vx com.misaza.app | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/app.ap_" "${assets[@]}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/app.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.misaza.app
P
