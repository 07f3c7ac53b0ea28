#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar (their classes into
# target/classes, their res/ for aapt), then runs Debian's aapt over the app's, the stubs' and the
# libraries' resources: R.java for the app and every library package, and target/goodday.ap_ for
# Robolectric.
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar-unpacked" "$out/generated-sources/r"
mkdir -p "$out/aar-unpacked" "$out/classes" "$out/generated-sources/r"
res_args=(-S src/main/res -S stubs/res)
packages=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' stubs/AndroidManifest.xml))
for aar in "$out"/aar/*.aar; do
  [ -e "$aar" ] || continue
  dir="$out/aar-unpacked/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$out/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml \
  "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -A src/main/assets \
  -I "$framework" \
  -F "$out/goodday.ap_"
