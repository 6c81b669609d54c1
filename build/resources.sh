#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): puts the AARs' classes on the class paths, pins the
# view ids of R$id.java, makes R (app and AAR packages) and the resource apk with Debian's aapt, and
# tells Robolectric where they are.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/res-pinned/values"
for k in aars test-aars; do
  for a in "$T/${k%s}-files"/*.aar; do
    mkdir -p "$T/$k"; [ -d "$T/$k/$(basename "$a" .aar)" ] || unzip -qo "$a" -d "$T/$k/$(basename "$a" .aar)"
  done
done
for d in "$T"/aars/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
done
for d in "$T"/test-aars/*/; do
  if [ ! -d "$T/aars/$(basename "$d")" ] && [ -f "$d"classes.jar ]; then unzip -qo "$d"classes.jar -d "$T/test-classes"; fi
done
# R$id.java is the table of numeric view ids the code uses: pin each one.
sed -nE 's/^ *public static final int ([A-Za-z0-9_]+) = ([0-9]+);.*/\1 \2/p' "$B/src/main/java/com/pridarix/client/R\$id.java" |
  awk 'BEGIN{print "<resources>"} {printf "  <item type=\"id\" name=\"%s\"/>\n  <public type=\"id\" name=\"%s\" id=\"0x%x\"/>\n",$1,$1,$2} END{print "</resources>"}' \
  > "$T/res-pinned/values/public_ids.xml"
S=(-S "$B/src/main/res" -S "$T/res-pinned") P=()
for d in "$T"/aars/*/; do
  if [ -d "$d"res ]; then S+=(-S "$d"res); fi
  if [ -f "$d"AndroidManifest.xml ]; then P+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d"AndroidManifest.xml | head -1)"); fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$B/src/main/AndroidManifest.xml" "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.pridarix.client\n' \
  "$T/resources.ap_" "$B/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
