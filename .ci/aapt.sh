#!/usr/bin/env bash
# Called by the build (generate-sources): puts the classes of each AAR on the class paths and makes
# R and the resource table with Debian's aapt.   usage: aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
mkdir -p "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r"

# unpack <aar folder> <classes folder>: unpacks each AAR, then its classes.jar into the classes folder
unpack() {
  local aar dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    (cd "$2" && jar xf "$dir/classes.jar" && rm -rf META-INF)
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/aar-test-classes"

res=(-S src/main/res)
for dir in "$target"/aar/*/res; do
  res+=(-S "$dir")
done
aapt package -f -m --auto-add-overlay \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.transition \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
