#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-resources) from the project dir, after
# maven-dependency-plugin copied every resolved AAR to target/aar.
#  - puts each AAR's classes.jar (and libs/*.jar) into target/classes (on every Maven class path)
#  - runs aapt over src/main/res + every AAR's res/, writing R for the app, for EXTRA and for each AAR package
#  - compiles the R classes into target/classes
#  - writes com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
APP_PKG=com.lf.clean.guardc   # manifest package
EXTRA=com.lf.clear.guardc     # more packages that need their own R
T=target
rm -rf "$T/aar-x" "$T/r-src"; mkdir -p "$T/aar-x" "$T/r-src" "$T/classes" "$T/test-classes/com/android/tools"
res=(-S src/main/res); pkgs=("$EXTRA")
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt (v1) does not know the <id name="x"/> shorthand that newer AARs use
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$T/r-src" -F "$T/resources.ap_"
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/r-src" -name '*.java')
B=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$B/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
rm -rf "$T/aar"   # so a later build never sees AARs of versions no longer in the pom
