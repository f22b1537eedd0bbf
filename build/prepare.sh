#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the Android libraries (AARs) that
# maven-dependency-plugin copied to target/aars (and target/test-aars), puts their
# classes on the class path (target/classes, target/test-classes), and runs Debian's
# aapt over the app's resources and every AAR's resources, writing the R classes to
# target/generated-sources/r and the resource table to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "prepare.sh: needs Debian's aapt and android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/unpacked
unpack() {  # aar, class output folder
  local out=$T/unpacked/$(basename "$1" .aar)
  if [ ! -f "$out/.done" ] || [ "$1" -nt "$out/.done" ] || [ ! -f "$2/.aars" ]; then
    rm -rf "$out"; mkdir -p "$out"; unzip -q -o "$1" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]  # 11: a jar with nothing but META-INF
    done
    touch "$out/.done"
  fi
  [ -d "$out/res" ] && RES+=(-S "$out/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
}
RES=(); PKGS=()
for aar in $T/aars/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done
touch $T/classes/.aars $T/test-classes/.aars
PKGS+=(uk.co.quavatro.wacalendarview)  # the month view library's own R (styleable WaCalendarView)
PKGS+=(quavatro.co.uk.jotterviews)  # the widgets read their resources through their own R
extra=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" -A src/main/assets -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
