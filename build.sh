#!/bin/sh
set -e
T=target C=node_modules/@capacitor/android/capacitor/src/main P=com.getcapacitor.android
npm i
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$T/lib/[artifact]-[revision].[ext]" -types jar aar bundle
aapt2 compile --dir $C/res -o $T/capacitor.zip
aapt2 compile --dir src/main/res -o $T/app.zip
R="-R $T/capacitor.zip" CP=$(ls $T/lib/*.jar | tr '\n' :)
for a in $T/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  CP=$CP$d/classes.jar:
  [ ! -d $d/res ] || { aapt2 compile --dir $d/res -o $d.zip; R="-R $d.zip $R"; }
done
awk '/class/{t=$5} /0x/{n=$4; if(t=="style")gsub("_",".",n); print "de.evtevia.app:" t "/" n " = " substr($6,1,10)}' src/main/java/de/evtevia/app/R.java > $T/ids
aapt2 link -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --java $T/gen --extra-packages $P --stable-ids $T/ids --auto-add-overlay $R $T/app.zip -o $T/app.apk
rm $T/gen/de/evtevia/app/R.java
javac -d $T/classes -cp $CP $(find src/*/java $C/java $T/gen -name '*.java')
java -cp $T/classes:src/test/resources:$CP org.junit.runner.JUnitCore de.evtevia.app.MainActivityTest
