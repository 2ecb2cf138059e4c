#!/usr/bin/env bash
# Run by Maven (generate-sources): copies the sources that compile (src/main/java less
# build-excludes.txt) to target/included-src, puts the AARs' classes on the class path,
# and links the resources with Debian's aapt into R.java and the resource package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. the sources in the build
rm -rf "$T/included-src"
mkdir -p "$T/included-src"
(cd src/main/java && find . -type f -name '*.kt' -o -type f -name '*.java' | sed 's|^\./||' | sort) > "$T/all-sources.txt"
sed -n 's|^src/main/java/||p' build-excludes.txt | sort > "$T/excluded-sources.txt"
comm -23 "$T/all-sources.txt" "$T/excluded-sources.txt" > "$T/included-sources.txt"
(cd src/main/java && tar -cf - -T "../../../$T/included-sources.txt") | tar -xf - -C "$T/included-src"

# 2. the AARs: unpack each, mend the resource forms that aapt1 rejects, classes on the class path
unpack() { # $1 folder of .aar files, $2 class output folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      if [ -d "$d/res" ]; then
        rm -rf "$d"/res/*-v3[1-9]* "$d"/res/*-v[4-9][0-9]*
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
          -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' -e 's|<attr format="[^"]*" (name="android:)|<attr \1|g' \
          -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|="@id/|="@+id/|g' {} +
      fi
      touch "$d/.done"
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes"

# 3. resources: the app's first, then each library's
RES=(-S src/main/res)
PKGS=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
mkdir -p "$T/generated-sources/r" "$T/aapt"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${RES[@]}" "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
