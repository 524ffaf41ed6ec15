#!/usr/bin/env bash
# The Android step of the Maven build (run by exec-maven-plugin in generate-sources).
# Maven puts no AAR on a class path and there is no Android Gradle plugin here, so this:
#  1. unpacks each AAR Maven resolved: classes into the class output (test-only ones into the
#     test class output), res for aapt;
#  2. links the app's res and assets with the AARs' res using Debian's aapt (v1) into
#     resources.ap_, which Robolectric loads, and writes the library packages' R classes;
#  3. writes com/android/tools/test_config.properties, which points Robolectric at both.
# The app's own R.java is checked in: the one aapt makes for it is dropped (public.xml pins ids).
set -euo pipefail

out=$1
root=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$out/aars
gen=$out/generated-sources/aapt

rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

# unpack LIST CLASSES: unzips each AAR named in LIST, and its jars into CLASSES
unpack() {
    tr ":" "\n" < "$1" | while read -r aar || [ -n "$aar" ]; do
        [ -n "$aar" ] || continue
        dir=$aars/$(basename "$aar" .aar)
        [ -d "$dir" ] && continue
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
unpack "$out/aars-main.txt" "$out/classes"
main_dirs=$(ls "$aars")
unpack "$out/aars-test.txt" "$out/test-classes"

# aapt v1 rejects the aapt2 shorthand <id name="x"/>
res_args=()
packages=()
for name in $main_dirs; do
    dir=$aars/$name
    [ -d "$dir/res" ] || continue
    find "$dir/res" -path '*/values*/*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# android:lStar (API 31) is missing from Debian's API-29 framework: a tiny package defines it.
lstar=$out/lstar
mkdir -p "$lstar/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$lstar/AndroidManifest.xml"
cat > "$lstar/res/values/values.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -I "$framework" -F "$lstar/lstar.apk"

rm -f "$out/resources.ap_"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    --min-sdk-version 26 --target-sdk-version 34 \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
    -A "$root/src/main/assets" -I "$framework" -I "$lstar/lstar.apk" \
    -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_" 2>&1 \
    | grep -v -e 'entry index' -e 'entry count inconsistent' -e '^$' || true
[ -f "$out/resources.ap_" ]
rm -f "$gen/com/raltatia/wordblitz/R.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.raltatia.wordblitz
EOF
