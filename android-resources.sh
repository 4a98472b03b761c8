#!/usr/bin/env bash
# Android resources without Gradle: unpacks the AARs that Maven copied to $TARGET/aar-files, puts their
# classes on the class path, prepares their res for Debian's aapt (v1), links src/main/res with them into
# the R classes and the resource APK, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
T=${TARGET:-target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
ROOT=$(pwd)
MANIFEST=$ROOT/src/main/AndroidManifest.xml
mkdir -p "$ROOT/src/main/assets"
L=$T/lib-classes

# Each build compiles into a fresh target/classes holding only the libraries' classes and the R classes, so that no
# class of a file left out of the build, or of an earlier build, is seen by the compilers.
fresh_classes() {
  rm -rf "$T/classes"
  cp -al "$L" "$T/classes"
}

# Skip the work when neither the libraries nor the app's res changed since the last run.
stamp=$( ( (cd "$T"/aar-files && ls -1 && cat *.aar | md5sum); find stubs -name '*.java' -o -name '*.kt' 2>/dev/null | sort; find src/main/res "$MANIFEST" android-resources.sh -type f -exec md5sum {} +) | md5sum | cut -d' ' -f1)
if [ -f "$T/res.stamp" ] && [ "$(cat "$T/res.stamp")" = "$stamp" ] && [ -f "$T/resources.ap_" ] && [ -d "$L" ]; then
  fresh_classes
  exit 0
fi
rm -rf "$T/aars" "$T/aar-res" "$T/generated-sources/r" "$T/r-classes" "$T/res.stamp" "$L"
mkdir -p "$L"

# A served class that a file in stubs/ stands in for (same package, file named after the class) is left out of the
# library's classes, so that only the stand-in is on the class path (see the top of each stand-in).
standins=()
while IFS= read -r f; do
  c=${f#stubs/}; c=${c%.*}
  standins+=("$c.class" "$c\$*.class")
done < <(find stubs -name '*.java' -o -name '*.kt' 2>/dev/null | sort)

for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$T/aars/$name"
  unzip -q -o "$aar" -d "$T/aars/$name"
  for jar in "$T/aars/$name"/classes.jar "$T/aars/$name"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -x "META-INF/*" "${standins[@]}" -d "$L" 2>/dev/null || [ $? -eq 11 ]; }
    # Kotlin finds a library's top-level functions (viewModels, lifecycleScope, ...) through its .kotlin_module.
    [ -f "$jar" ] && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$L" 2>/dev/null || [ $? -eq 11 ]; }
  done
done

# aapt v1 knows no <macro>: inline each @macro/NAME with its value.
grep -h '<macro name=' "$T"/aars/*/res/values/values.xml 2>/dev/null \
  | sed -E 's|.*<macro name="([^"]+)">([^<]*)</macro>.*|s#@macro/\1"#\2"#g; s#@macro/\1<#\2<#g|' > "$T/macros.sed" || true

libres=()
packages=()
for dir in $(ls -d "$T"/aars/*/ | sort); do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  out="$T/aar-res/$name/res"
  mkdir -p "$out"
  cp -r "$dir/res/." "$out/"
  find "$out" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[1-5]\(-.*\)?' -exec rm -rf {} +
  [ -n "$(ls -A "$out")" ] || continue
  find "$out" -name '*.xml' -exec sed -i -E \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' \
      -e '/android:lStar|<macro /d' \
      -e 's|<id name=|<item type="id" name=|g' \
      -e 's|(<attr name="android:[A-Za-z_]+") format="[^"]*"|\1|g' \
      -e 's|<dimen name="([^"]+)">([0-9.]+%)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
      -e 's|<attr format="[^"]*" (name="android:[A-Za-z_]+")|<attr \1|g' \
      -e 's|<font name="([^"]+)">([^<]*)</font>|<item type="font" name="\1">\2</item>|g' \
      -e 's|="@id/|="@+id/|g' \
      -f "$T/macros.sed" {} +
  libres+=(-S "$out")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
"$AAPT" package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" -A "$ROOT/src/main/assets" -S "$ROOT/src/main/res" "${libres[@]}" \
  --extra-packages "$extra:app:app.resources:resources" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The R classes are many and large: compile them once here, so that kotlinc does not parse them.
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$L" @"$T/r-sources.txt"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.go.tou
PROPS
echo "$stamp" > "$T/res.stamp"
fresh_classes
