#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the build's class path
# and runs Debian's aapt over the app's and the AARs' resources: it writes R.java for the app and
# every library package, and the resource table Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")"
gen="$1"
target=target
rm -rf "$gen" "$target/aar-unpacked"
mkdir -p "$gen" "$target/aar-unpacked" "$target/classes"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        # androidx.cardview's R is the first commit's own src/main/java/androidx/cardview/R.java.
        if [ -n "$package" ] && [ "$package" != "androidx.cardview" ]; then
            packages+=("$package")
        fi
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$extra"
