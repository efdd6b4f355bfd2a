#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources).
# Maven puts no AAR on a class path, so for each AAR copied to target/aars this script:
#   - unpacks classes.jar and libs/*.jar into target/classes (Robolectric's own AARs: target/test-classes),
#   - compiles its res/ with aapt2,
# then links the app's resources with all of them against Debian's framework-res.apk, writes R for the
# app and for every library package that has resources, and tells Robolectric where the results are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
aapt=$target/aapt
gen=$target/generated-sources/r
rm -rf "$aapt" "$gen"
mkdir -p "$aapt/unpacked" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

overlays=()
libs=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aapt/unpacked/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    classes=$target/classes
    case $name in monitor-*|espresso-idling-resource-*) classes=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$aapt/$name.zip"
        overlays+=(-R "$aapt/$name.zip")
        libs+=("$dir")
    fi
done

aapt2 compile --dir "$base/src/main/res" -o "$aapt/app.zip"
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
    "${overlays[@]}" -R "$aapt/app.zip" \
    --java "$gen" --output-text-symbols "$aapt/R.txt" -o "$aapt/resources.ap_"

# One R per library package, holding the library's own symbols with the ids of the linked app.
for dir in "${libs[@]}"; do
    [ -f "$dir/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && [ "$pkg" != crazy.brain.challenge ] || continue
    out=$gen/${pkg//.//}
    [ -f "$out/R.java" ] && continue
    mkdir -p "$out"
    awk -v pkg="$pkg" '
        NR == FNR { want[$2 " " $3] = 1; next }
        !(($2 " " $3) in want) { next }
        { type = $2; if (!(type in seen)) { seen[type] = 1; order[++n] = type }
          line = $0; sub(/^int(\[\])? [^ ]+ [^ ]+ /, "", line)
          if ($1 == "int[]") { gsub(/[{}]/, "", line); body[type] = body[type] "    public static final int[] " $3 " = {" line "};\n" }
          else body[type] = body[type] "    public static final int " $3 " = " line ";\n" }
        END { print "package " pkg ";\n\npublic final class R {"
              for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
              print "}" }
    ' "$dir/R.txt" "$aapt/R.txt" > "$out/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$aapt/resources.ap_
android_custom_package=crazy.brain.challenge
EOF
