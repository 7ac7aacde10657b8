#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the AARs' classes on the class paths, links all resources
# with Debian's aapt2 (ids kept as the committed R.java gives them) and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

unpack() { # aar, class folder
    local dir="$t/aar/$(basename "$1" .aar)"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

packages=""
flats=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unpack "$aar" "$t/classes"
    if [ -d "$t/aar/$name/res" ]; then
        aapt2 compile --dir "$t/aar/$name/res" -o "$t/flat/$name.flata"
        flats+=(-R "$t/flat/$name.flata")
    fi
    if [ -s "$t/aar/$name/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$name/AndroidManifest.xml")"
    fi
done
for aar in "$t"/test-aars/*.aar; do
    [ -e "$t/aars/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done

aapt2 compile --dir src/main/res -o "$t/flat/app.flata"
# Every resource keeps the id that the committed R classes give it.
awk '/static final class/ {type = $5} /static final int/ {name = $5; if (type == "style") gsub("_", ".", name);
     sub(";", "", $7); print "com.fenvalia.loveshayarikiss:" type "/" name " = " $7}' \
    src/main/java/com/fenvalia/loveshayarikiss/R.java src/main/java/androidx/*/ktx/R.java > "$t/stable-ids.txt"
aapt2 link -o "$t/resources.apk" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay --stable-ids "$t/stable-ids.txt" \
    --java "$t/generated-sources/r" --extra-packages "${packages#:}" "${flats[@]}" -R "$t/flat/app.flata"
# The committed R classes are the ones compiled.
rm -f "$t/generated-sources/r/com/fenvalia/loveshayarikiss/R.java" "$t"/generated-sources/r/androidx/*/ktx/R.java

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.fenvalia.loveshayarikiss
EOF
