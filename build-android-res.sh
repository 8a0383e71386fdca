#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin
# copied every AAR to target/aar-files/.
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar)
#     into target/classes (so they are on the compile and test classpath)
#  2. runs Debian's aapt over src/main/res + every AAR's res/ to make
#     target/generated-sources/r/**/R.java (app + one R per library package)
#     and target/app.ap_ (binary resources + assets, read by Robolectric).
set -eu
cd "$(dirname "$0")"

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "[android-res] installing aapt + android-framework-res"
  SUDO=""; [ "$(id -u)" -eq 0 ] || SUDO="sudo"
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

T=target
mkdir -p "$T/classes" "$T/generated-sources/r"

RES_ARGS="-S src/main/res"
PKGS=""
for f in "$T"/aar-files/*.aar; do
  [ -f "$f" ] || continue
  d="$T/aar/$(basename "$f" .aar)/"
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  # AARs ship aapt2-style value XML; rewrite the two forms aapt(1) rejects:
  #   <id name="x"/>  ->  <item type="id" name="x"/>
  #   <attr format="..." name="android:x"/> inside a styleable -> <attr name="android:x"/>
  for v in "$d"res/values*/*.xml; do
    [ -f "$v" ] && sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' "$v"
  done
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' >/dev/null
  for j in "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' >/dev/null
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS="$RES_ARGS -S ${d}res"
  fi
  # a library whose R.txt is non-empty has code that references <its package>.R
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
PKGS=$(echo "$PKGS" | tr ':' '\n' | grep -v '^$' | sort -u | paste -sd: -)

ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"

# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  $RES_ARGS $ASSETS \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$PKGS" \
  -J "$T/generated-sources/r" \
  -F "$T/app.ap_"
echo "[android-res] R for com.solvebex.mathmagic + $(echo "$PKGS" | tr ':' '\n' | wc -l) library packages, resources in $T/app.ap_"
