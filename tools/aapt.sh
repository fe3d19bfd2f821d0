#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin) in generate-sources. Maven puts no AAR on a class path,
# so this unpacks each AAR that the dependency plugin listed: its classes into target/classes (those
# only tests use into target/test-classes), and its resources beside the app's. Debian's aapt then
# links them all into target/resources.ap_ and the R classes, and Robolectric is told where they are.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
manifest=$PWD/src/main/AndroidManifest.xml
mkdir -p "$target/aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res=(-S src/main/res)
packages=()
for aar in $(tr ':' ' ' < "$target/aars-test.txt"); do
    dir=$target/aars/${aar//\//_}
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 rejects <id name="x"/> in values files.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
    fi
    classes=$target/test-classes
    grep -qF "$aar" "$target/aars-main.txt" && classes=$target/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ "$classes" = "$target/classes" ]; then
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M "$manifest" "${res[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$target/resources.ap_" "$manifest" \
    > "$target/test-classes/com/android/tools/test_config.properties"
