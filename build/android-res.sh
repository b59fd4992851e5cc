#!/usr/bin/env bash
# Android build steps that plain Maven lacks, run by the pom in generate-sources:
#  1. puts the classes of every AAR (target/aar) on the class path by unpacking them into target/classes
#     (test-only AARs, target/aar-test, into target/test-classes);
#  2. links src/main/res with the AARs' resources using Debian's aapt into target/resources.ap_;
#  3. writes an R class for each library package from its R.txt with the ids aapt linked.
# The app's own R.java and com.google.android.gms.maps.R are kept in src/main/java and not generated.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
t=target
kept_r=(com.telsavia.mobitrixbusinesssuite com.google.android.gms.maps)

rm -rf "$t/aar-unpacked" "$t/generated-sources" "$t/r-txt" "$t/lib-ids"
mkdir -p "$t/aar-unpacked" "$t/generated-sources/r" "$t/generated-sources/aapt-r" "$t/r-txt" "$t/classes" "$t/test-classes"

unpack() { # aar-dir classes-dir
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$t/aar-unpacked/$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
        done
    done
}
unpack "$t/aar" "$t/classes"
unpack "$t/aar-test" "$t/test-classes"

# aapt v1 rejects some library XML: <id name="x"/> (it takes <item type="id" name="x"/>), format= on the
# android: attrs of a declare-styleable, and @id/ references to ids a later file declares (all ids are
# declared up front in target/lib-ids).
res_args=(-S "$t/lib-ids")
mkdir -p "$t/lib-ids/values"
for dir in "$t"/aar-unpacked/*/res; do
    [ -n "$(ls -A "$dir")" ] || continue
    find "$dir" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'
    res_args+=(-S "$dir")
done
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$t"/aar-unpacked/*/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$t/lib-ids/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework_res" \
    -J "$t/generated-sources/aapt-r" --output-text-symbols "$t/r-txt" \
    -F "$t/resources.ap_" -S src/main/res "${res_args[@]}"

# One R per library package: the fields of its own R.txt, with the values linked into the app.
for txt in "$t"/aar-unpacked/*/R.txt; do
    [ -s "$txt" ] || continue
    dir=$(dirname "$txt")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [[ -z "$pkg" || " ${kept_r[*]} " == *" $pkg "* ]] && continue
    out="$t/generated-sources/r/${pkg//.//}"
    [ -e "$out/R.java" ] && continue
    mkdir -p "$out"
    awk -v pkg="$pkg" '
        NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; linked[k] = substr($0, 4); next }
        ($2 " " $3) in linked { v = linked[$2 " " $3]; types[$2] = types[$2] "    public static " $1 " " $3 " = " \
            ($1 == "int[]" ? "new int[] " v : v) ";\n" }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (ty in types) print "  public static final class " ty " {\n" types[ty] "  }"
            print "}"
        }' "$t/r-txt/R.txt" "$txt" > "$out/R.java"
done
