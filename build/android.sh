#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources), run by exec-maven-plugin:
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to target/classes,
#     their res/ to target/aar/NAME/res (mended where Debian's aapt v1 can't read it);
#  2. Debian's aapt makes the R classes (target/generated-sources/r) for the app, the template engine and each
#     AAR package with resources, and the resource package Robolectric loads (target/resources.ap_);
#  3. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
# packages whose small R.java the sources already hold: aapt makes none for them
own_r="androidx.lifecycle.runtime androidx.lifecycle.viewmodel.ktx androidx.lifecycle.viewmodel.savedstate androidx.savedstate.ktx test2.baidu.com.baseasr"

mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"

res_dirs=()
packages=(com.selnebex.template)
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
    for jar in "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g; s|<attr format="[^"]*" (name="android:[^"]*")|<attr \1|g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's|"@id/|"@+id/|g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$name" in
      material-*) res_dirs=("$dir/res" "${res_dirs[@]}") ;;
      appcompat-[0-9]*) res_dirs+=("$dir/res") ;;
      *) res_dirs+=("$dir/res") ;;
    esac
    if [ -s "$dir/R.txt" ] && [[ " $own_r " != *" $pkg "* ]]; then
      packages+=("$pkg")
    fi
  fi
done

args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res")
for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
# Debian's aapt v1 refuses an asset whose name is not plain ASCII: it packs the others, jar adds those after
if [ -d "$base/src/main/assets" ]; then
  rm -rf "$t/aapt-assets" && cp -r "$base/src/main/assets" "$t/aapt-assets"
  LC_ALL=C find "$t/aapt-assets" -type f -name '*[! -~]*' -delete
  args+=(-A "$t/aapt-assets")
fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt "${args[@]}" -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
if [ -d "$base/src/main/assets" ]; then
  (cd "$base/src/main" && LC_ALL=C find assets -type f -name '*[! -~]*' -print0 | xargs -0 -r jar ufM "$t/resources.ap_")
fi

cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.mw.airlabel
EOF
