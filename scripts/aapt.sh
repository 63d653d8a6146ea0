#!/bin/bash
# Unpacks the AARs Maven copied, puts their classes on the class paths, and runs one aapt over the
# app's and the AARs' resources: R for every package the code imports, R2 copies, the resource
# package Robolectric loads and its test_config.properties.
set -e
B="$1"; FRAMEWORK="$2"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/assets"
RES=(-S "$ROOT/src/main/res"); PKGS=(com.fentavo.basemodule com.fentavo.homemodel com.fentavo.dressmodule com.fentavo.minemodule com.fentavo.consultingmodule)
for aar in "$B"/aar/all/*.aar; do
    name=$(basename "$aar" .aar); dir="$B/aar/x/$name"
    if [ -f "$B/aar/main/$name.aar" ]; then out="$B/classes"; else out="$B/test-classes"; fi
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x "META-INF/*" >/dev/null 2>&1
        done
    fi
    if [ "$out" = "$B/classes" ]; then
        [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
        PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
    fi
done
cp -r "$ROOT/src/main/assets/." "$B/assets/"
[ -f "$ROOT/src/main/assets/huangli.properties" ] || cp "$B/assets/application.properties" "$B/assets/huangli.properties" 2>/dev/null || true
[ -f "$ROOT/src/main/assets/minehuangli.properties" ] || cp "$B/assets/application.properties" "$B/assets/minehuangli.properties" 2>/dev/null || true
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${RES[@]}" \
    -A "$B/assets" -I "$FRAMEWORK" -J "$B/generated-sources/r" -F "$B/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
for p in homemodel dressmodule minemodule; do
    d="$B/generated-sources/r/com/fentavo/$p"
    sed 's/public final class R /public final class R2 /' "$d/R.java" > "$d/R2.java"
done
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.fentavo.calendar
PROPS
