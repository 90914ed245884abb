#!/bin/sh
# Called by exec-maven-plugin in generate-sources, in ${basedir}, after dependency:copy-dependencies has put
# every AAR (compile and test scope) in target/aar/. Produces:
#   target/classes/             contents of each AAR's classes.jar and libs/*.jar (javac + test classpath)
#   target/generated-sources/r/ R.java for the app package and each library package whose R is read
#   target/resources.ap_        binary resources APK (+ src/main/assets) read by Robolectric through
#                               src/test/resources/com/android/tools/test_config.properties android_resource_apk
set -e
T=target
RES=""
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d"/res ] && [ -n "$(ls -A "$d"/res)" ]; then
    # aapt1 + API 29: <id name=../> is aapt2-only; format= on a redeclared android: attr is an error;
    # a dimen cannot hold a fraction ("30%"); -v31+ folders use API 31+ framework resources
    find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id /<item type="id" /g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|' {} +
    rm -rf "$d"/res/*-v3[1-9] "$d"/res/*-v3[1-9]-*
    RES="$RES -S $d/res"
  fi
done
# aapt1 rejects @id/x used before its @+id/x in a layout: pre-declare every library id (from the R.txt files)
mkdir -p $T/aapt1-ids/values
{ echo '<resources>'; cat $T/aar/*/R.txt 2>/dev/null | sed -n 's/^int id \([^ ]*\) .*/<item type="id" name="\1"\/>/p' | sort -u
  echo '</resources>'; } > $T/aapt1-ids/values/ids.xml
# R packages that library classes read (androidx/appcompat/R$styleable -> androidx.appcompat), minus the
# framework's and androidx.recyclerview (the project has a hand-written R for it in src/main/java)
PKGS=$(for j in $T/aar/*/classes.jar; do unzip -p "$j"; done | grep -aoE '([a-z0-9_]+/)+R[$]' | sort -u |
  sed 's|/R[$]$||; s|/|.|g' | grep -vxE 'android|androidx\.recyclerview' | paste -sd: -)
ASSETS=""; if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -S $T/aapt1-ids $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" \
  -J $T/generated-sources/r -F $T/resources.ap_
