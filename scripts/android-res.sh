#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. every AAR is unpacked under target/aar, and its classes.jar (and libs/*.jar) goes into target/classes;
#  2. Debian's aapt compiles src/main/res with the AARs' res into target/app.apk, each resource
#     pinned by a generated public.xml to its id in the committed R.java (anim and attr can't be);
#  3. an R class for each library package is written from aapt's R (the app's own R is committed);
#  4. Robolectric's test_config.properties points at the apk and the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/garnotra/yogaemsapp/R.java
STAMP=$T/app.apk

# Skip when nothing that feeds aapt changed since the last run.
if [ -f "$STAMP" ] && [ -f $T/test-classes/com/android/tools/test_config.properties ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$APP_R" "$0" $T/aar-files -newer "$STAMP" -print -quit)" ]; then
    exit 0
fi

mkdir -p $T/classes
rm -rf $T/aar
for file in $T/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    mkdir -p "$T/aar/$name" && unzip -qo "$file" -d "$T/aar/$name"
done
res_dirs=()
res_paths=()
packages=()
for aar in $T/aar/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
    if [ -d "$aar/res" ]; then res_dirs+=(-S "$aar/res"); res_paths+=("$aar/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

# The committed ids: "type name value" for every field of the app's R.
awk '/static final class/ { type = $5 } /public static final int/ { gsub(/[;=]/, " "); print type, $5, $6 }' "$APP_R" > $T/committed-ids.txt

# The app's res with two generated values files: every committed id declared, and public.xml.
rm -rf $T/res-app && cp -r src/main/res $T/res-app && mkdir -p $T/res-app/values
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    awk '$1 == "id" { printf "<item type=\"id\" name=\"%s\"/>\n", $2 }' $T/committed-ids.txt
    echo '</resources>'
} > $T/res-app/values/generated_ids.xml

aapt_package() {
    aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
        -S $T/res-app "${res_dirs[@]}" "$@"
}

# Pass 1: which resources exist at all (names as R spells them).
mkdir -p $T/r-pass1
aapt_package -m -J $T/r-pass1 --output-text-symbols $T/r-pass1 >/dev/null
# Style names with dots, as R spells them with underscores.
grep -rhoE '<style name="[^"]+"' $T/res-app "${res_paths[@]}" \
    | sed 's/<style name="//; s/"$//' | sort -u | awk '{ n = $0; gsub(/\./, "_", n); print n, $0 }' > $T/style-names.txt
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    awk 'FILENAME ~ /style-names/ { style[$1] = $2; next }
         FILENAME ~ /R.txt/ { if ($1 == "int") defined[$2 " " $3] = 1; next }
         $1 != "anim" && $1 != "attr" && (($1 " " $2) in defined) {
             name = ($1 == "style" && ($2 in style)) ? style[$2] : $2
             printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, name, $3 }' \
        $T/style-names.txt $T/r-pass1/R.txt $T/committed-ids.txt
    echo '</resources>'
} > $T/res-app/values/public.xml

# Pass 2: the apk Robolectric reads, and R for the library packages.
rm -rf $T/r-pass2 $T/generated-sources/r && mkdir -p $T/r-pass2 $T/generated-sources/r
aapt_package -m -J $T/r-pass2 -F $T/app.apk.tmp >/dev/null
GEN_R=$T/r-pass2/com/garnotra/yogaemsapp/R.java
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
    case "$pkg" in com.garnotra.yogaemsapp|androidx.recyclerview|com.google.android.gms.maps) continue ;; esac
    dir=$T/generated-sources/r/${pkg//.//}
    mkdir -p "$dir"
    sed "s/^package com\.garnotra\.yogaemsapp;/package $pkg;/" "$GEN_R" > "$dir/R.java"
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garnotra.yogaemsapp
EOF
mv $T/app.apk.tmp $T/app.apk
