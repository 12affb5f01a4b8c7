#!/usr/bin/env bash
# Makes every R class and target/resources.ap_ with one aapt (v1) call.
# $1: the app's target folder; $2: the folder of the unpacked AARs (libs/target/aars).
set -euo pipefail
target=$1; aars=$2
gen=$target/generated-sources/r; tmp=$target/aapt-gen; res=$target/aar-res
stamp=$target/resources.ap_
# Nothing changed since the last run: leave R and the apk as they are
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets aapt.sh "$aars" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$res" "$tmp"; mkdir -p "$res" "$tmp" "$gen"
args=(); packages=com.g3.community_ui:com.g3.community_core:com.fentavio.storyly:com.obromex.android.sdk:com.ixdaro.android.shared
for d in "$aars"/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] || continue
  # aapt v1 syntax: <id name> as <item type="id">, no format on android: attrs, @+id in layouts
  cp -r "$d/res" "$res/$name"
  find "$res/$name" -path '*/values*/*.xml' -exec perl -0pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s{<attr\b([^>]*)>}{my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; "<attr$a>"}ge' {} +
  find "$res/$name" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  args+=(-S "$res/$name")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    packages=$packages:$pkg
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J "$tmp" -F "$stamp.tmp"
mv "$stamp.tmp" "$stamp"
# Copy only the R classes that changed, so that javac does not compile them again
(cd "$tmp" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$tmp/$f" "$gen/$f"; then mkdir -p "$(dirname "$gen/$f")"; cp "$tmp/$f" "$gen/$f"; fi
done
