#!/bin/bash
# Unpacks the AARs that Maven copied to target/deps, expands their classes (Robolectric's own into
# the test classes) and makes R and the resource apk that Robolectric reads with Debian's aapt.
set -e
cd "$(dirname "$0")"
t=target
res=()
pkgs=
mkdir -p $t/aar $t/classes $t/test-classes $t/gen
for f in $t/deps/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  case "$f" in */monitor-*|*/espresso-*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $out
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs=${pkgs:+$pkgs:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  fi
done
for f in $t/deps/*.jar; do unzip -qo "$f" -d $t/classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -J $t/gen -F $t/resources.ap_
