#!/bin/sh
# Android build step for Maven (exec-maven-plugin, phase generate-sources), after
# maven-dependency-plugin has copied the AARs to target/aars/*.aar and target/test-aars/*.aar:
#  1. unzip each AAR to a folder beside it; its classes.jar (+ libs/*.jar) -> target/classes
#     (main AARs) or target/test-classes (test AARs, e.g. androidx.test:monitor)
#  2. aapt: src/main/res + every AAR res/ -> R.java (final ids) + target/resources.apk
#  3. com/android/tools/test_config.properties on the test class path for Robolectric
# Needs Debian packages: aapt android-framework-res unzip
set -eu
B=$(cd "$(dirname "$0")" && pwd)
T=${1:-$B/target}
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$B/src/main/AndroidManifest.xml
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: need aapt and $FW: apt-get install -y aapt android-framework-res" >&2; exit 1; }
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

unpack_aars() { # $1 = folder of *.aar, $2 = class output folder
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    a=${f%.aar}; rm -rf "$a"; unzip -qo "$f" -d "$a"
    for j in "$a"/classes.jar "$a"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack_aars "$T/aars" "$T/classes"
unpack_aars "$T/test-aars" "$T/test-classes"

set -- -S "$B/src/main/res"
EXTRA=
for a in "$T"/aars/*/; do  # an AAR needs an R class if it has res/ or a non-empty R.txt
  if [ -d "${a}res" ] && [ -n "$(ls -A "${a}res")" ]; then set -- "$@" -S "${a}res"
  elif [ ! -s "${a}R.txt" ]; then continue; fi
  p=$(pkg_of "${a}AndroidManifest.xml")
  case ":$EXTRA:" in *":$p:"*) ;; *) EXTRA=$EXTRA${EXTRA:+:}$p ;; esac
done
GEN=$T/generated-sources/r
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "$@" -A "$B/src/main/assets" \
  -I "$FW" -J "$GEN" -F "$T/resources.apk" ${EXTRA:+--extra-packages "$EXTRA"}

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$MANIFEST
android_merged_assets=$B/src/main/assets
android_custom_package=$(pkg_of "$MANIFEST")
PROPS
