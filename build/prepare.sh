#!/usr/bin/env bash
# Build step run by Maven (generate-sources):
# 1. unpacks each AAR that copy-dependencies put in target/aars (those built against the support
#    library through Jetifier first): its classes onto the class path (target/classes), its res/
#    to aapt;
# 2. compiles src/main/res with Debian's aapt into R (the app's package, the two code packages
#    that import R, and each library's) and target/resources.ap_, which Robolectric reads;
# 3. lays the sources that are in the build, src/main/java less build/excluded.txt, into
#    target/build-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=org.brarivio.happyvalley
CODE_PACKAGES=com.example.skuo.yuezhan:com.brarivio.intelligentcontrol

rm -rf "$T/aar" "$T/generated-sources/r" "$T/build-src"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/build-src"

# SmartRefreshLayout is built against the support library: all its AARs through Jetifier, one run.
rm -rf "$T/jetified" && mkdir -p "$T/jetified"
jetify_args=()
for aar in "$T"/aars/refresh-*.aar; do
  [ -e "$aar" ] && jetify_args+=("$aar" "$T/jetified/$(basename "$aar")")
done
[ ${#jetify_args[@]} -gt 0 ] && java -cp "$T/jetifier/*" build/Jetify.java "${jetify_args[@]}"

res_args=()
packages="$CODE_PACKAGES"
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir="$T/aar/$(basename "$aar" .aar)"
  [ -e "$T/jetified/$(basename "$aar")" ] && aar="$T/jetified/$(basename "$aar")"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 knows ids only as <item type="id" .../>, gives android: attributes no new format,
    # and takes a layout's @id/x only after its @+id/x: mend the unpacked copies.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
  fi
done

# The app's own res/ goes through the same @id/ mend, in a copy.
rm -rf "$T/app-res" && cp -r src/main/res "$T/app-res"
find "$T/app-res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$T/app-res" "${res_args[@]}" \
  -I "$FRAMEWORK" --custom-package "$APP_PACKAGE" --extra-packages "$packages" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# Sources in the build: every .java and .kt file whose path does not start with a line of
# build/excluded.txt (comments and blank lines aside).
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) |
  awk 'NR == FNR { sub(/[ \t]*#.*/, ""); if ($0 != "") skip[++n] = $0; next }
       { for (i = 1; i <= n; i++) if (index($0, skip[i]) == 1) next; print }' \
    build/excluded.txt - > "$T/build-src.list"
(cd src/main/java && tar -cf - -T "../../../$T/build-src.list") | tar -xpf - -C "$T/build-src"
echo "prepare: $(wc -l < "$T/build-src.list") source files in the build"
