#!/usr/bin/env bash
# Build step, run by pom.xml in generate-sources. Unpacks each AAR that Maven copied to target/aars,
# puts its classes in target/classes (on the compile and test class paths), and links its res with
# the app's res through Debian's aapt into R classes (target/generated-sources/r) and
# target/resources.ap_ (the resources Robolectric loads).
set -eu
cd target
mkdir -p classes
res=() packages=()
for aar in aars/*/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "../${aar##*/}")
  for lib in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$lib" ]; then (cd classes && jar xf "../$lib"); fi
  done
  [ -d "$dir/res" ] || continue
  # aapt v1 reads neither <id name=...> in values, a format on an android: attr, nor @id before @+id
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
  res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
rm -rf generated-sources/r && mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
