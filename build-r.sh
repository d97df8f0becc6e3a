#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aar/{main,test}, puts their classes on the class path (target/classes, target/test-classes)
# and makes R and the compiled resources (target/aar/resources.ap_) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
res=() pkgs=()
for aar in target/aar/main/*.aar target/aar/test/*.aar; do
  dir=target/aar/unpacked/$(basename "$aar" .aar) out=target/classes
  [[ $aar == target/aar/test/* ]] && out=target/test-classes
  rm -rf "$dir" && mkdir -p "$dir" "$out" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out"
  [[ $out == target/test-classes ]] && continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/aar/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -S src/main/res "${res[@]}"
