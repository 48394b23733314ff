#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aar (their classes go to
# target/classes, the test-only androidx.test ones to target/test-classes), then has Debian's aapt
# make R and the resource apk from the app's resources and the AARs'.
set -euo pipefail
cd target
mkdir -p classes test-classes generated-sources/r aar-x
res=() pkgs=()
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar) dir=aar-x/$name
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  case "$name" in androidx.test*) out=test-classes ;; *) out=classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = classes ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J generated-sources/r -F resources.ap_
