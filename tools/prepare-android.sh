#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks the AARs onto the class paths, links src/main/res with the
# libraries' res using Debian's aapt, writes R for the app and for each library package, and Robolectric's
# test config. Usage: prepare-android.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
app_package=com.ixronor.mkvvideoplayer

# 1. unpack each AAR (natives left out); its jars go to the main or the test class path
unpack() { # <folder of copied AARs> <class output folder>
  local aar name
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for aar in $(find "$1" -name '*.aar' | sort); do
    name=$(basename "$(dirname "$aar")")
    if [ ! -d "$unpacked/$name" ] || [ "$aar" -nt "$unpacked/$name" ]; then
      rm -rf "${unpacked:?}/$name"
      mkdir -p "$unpacked/$name"
      unzip -q -o "$aar" -x 'jni/*' -d "$unpacked/$name" || [ $? -eq 11 ]
      touch "$unpacked/$name"
      # aapt v1 reads only the older syntax: the same meaning, written the old way
      if [ -d "$unpacked/$name/res" ]; then
        find "$unpacked/$name/res" -name '*.xml' -path '*/values*' -exec perl -pi -e \
          's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g; s{<attr format="[^"]*"\s+(name="android:)}{<attr $1}g' {} +
        find "$unpacked/$name/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
      fi
    fi
    for jar in "$unpacked/$name/classes.jar" "$unpacked/$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

# 2. aapt: the app's res first, so it wins over the libraries'
res_args=(-S "$root/src/main/res")
for dir in "$unpacked"/*/res; do
  if [ -n "$(ls -A "$dir")" ]; then res_args+=(-S "$dir"); fi
done
asset_args=()
[ -d "$root/src/main/assets" ] && asset_args=(-A "$root/src/main/assets")
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" -J "$gen" -F "$target/resources.ap_"

# 3. R: the app's nested classes stay open, so that each library's R can extend them
app_r=$gen/${app_package//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
types=$(grep -o 'public static class [a-z_]*' "$app_r" | awk '{print $4}')
declare -A done_packages=([$app_package]=1)
for dir in "$unpacked"/*; do
  [ -d "$dir/res" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  package=$(perl -0777 -ne 's/<!--.*?-->//gs; /package="([^"]+)"/ and print $1' "$dir/AndroidManifest.xml")
  [ -n "$package" ] && [ -z "${done_packages[$package]:-}" ] || continue
  done_packages[$package]=1
  mkdir -p "$gen/${package//.//}"
  {
    echo "package $package;"
    echo "public final class R {"
    for type in $types; do echo "  public static class $type extends $app_package.R.$type {}"; done
    echo "}"
  } > "$gen/${package//.//}/R.java"
done

# 4. Robolectric reads the compiled resources
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOF
