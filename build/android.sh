#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unpacks the AARs that Maven listed in
# target/aar-main.txt and target/aar-test.txt onto the class paths, links the app's resources with
# the libraries' through aapt into target/resources.apk and R classes, and tells Robolectric where
# they are (com/android/tools/test_config.properties).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
manifest=$base/src/main/AndroidManifest.xml
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

main=$(tr ':' '\n' < "$target/aar-main.txt" | grep '\.aar$' || true)
all=$(tr ':' '\n' < "$target/aar-test.txt" | grep '\.aar$' || true)

res=()
packages=()
for aar in $all; do
    # two AARs share the name runtime-1.1.1.aar, so each gets a folder named after its whole path
    dir=$target/aars/$(echo "${aar#"$HOME"/.m2/repository/}" | tr '/' '_')
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    into=$target/test-classes
    if grep -qxF "$aar" <<< "$main"; then into=$target/classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$into" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; }
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
    # aapt rejects the androidx resources beside the support library's ones
    case "$aar" in
        */androidx/*) ;;
        *) if grep -qxF "$aar" <<< "$main" && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi ;;
    esac
done

# an R class for each library package whose classes read their own R
used=$(grep -rhaoE '[A-Za-z0-9_/]+/R\$[a-z]+' "$target/classes" | sed 's|/R\$.*||' | tr '/' '.' | sort -u)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -xF "$used" | grep -vx 'com.dravevik.smartrabbit' | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$manifest" -I "$framework" -S "$base/src/main/res" "${res[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.apk
android_merged_manifest=$manifest
android_custom_package=com.dravevik.smartrabbit
EOF
