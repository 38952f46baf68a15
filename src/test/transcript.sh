rm -rf plugins
MAVEN_OPTS="-Djansi.noreset=true -Dfile.encoding=UTF-8" mvn -q compile exec:java -Dexec.mainClass=org.bukkit.plugin.java.JavaPlugin -Dexec.args=Steve < src/test/session.txt | diff src/test/expected.txt - && echo "1 passed, 0 failed"
