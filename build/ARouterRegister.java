// process-classes step: what ARouter's register plugin (arouter-register) does to an APK at build time, done
// here to the Maven build's classes. It writes LogisticsCenter.loadRouterMap() anew as
//   registerByPlugin = false; register("com.alibaba.android.arouter.routes.ARouter$$Root$$..."); ...
// with one register() call for each route table in target/classes (ARouter$$Root$$*, ARouter$$Providers$$*,
// ARouter$$Interceptors$$*: the app's, made by arouter-compiler, and arouter-api's own). ARouter.init() then
// loads the tables through them instead of scanning the APK's dex files, which this build has none of.
// Run as: java -cp <asm.jar> build/ARouterRegister.java target/classes (each run writes the same method again).
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ARouterRegister {
    static final String ROUTES = "com/alibaba/android/arouter/routes";
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        List<String> tables = new ArrayList<>();
        // Only files directly in the routes directory that match the glob are read, and the prefix
        // tests keep just the three table kinds. A missing directory makes
        // Files.newDirectoryStream throw, which ends the run before LogisticsCenter is touched.
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(classes.resolve(ROUTES), "ARouter$$*.class")) {
            for (Path p : dir) {
                String name = p.getFileName().toString().replace(".class", "");
                if (name.startsWith("ARouter$$Root$$") || name.startsWith("ARouter$$Providers$$")
                        || name.startsWith("ARouter$$Interceptors$$")) {
                    // The file name becomes the dotted class name that register() receives: for
                    // example, ARouter$$Root$$app.class becomes
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                    tables.add(ROUTES.replace('/', '.') + "." + name);
                }
            }
        }
        // Sorting makes the generated body independent of directory listing order, so a rerun
        // writes the same register() calls in the same order.
        Collections.sort(tables);
        Path center = classes.resolve(CENTER + ".class");
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // With flags 0, ASM computes neither maximum stack nor frames, so the visitMaxs values
        // below must be right by hand; the new body has no branches and so needs no stack map
        // frames.
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                // Every other method, and every field, is copied through unchanged.
                if (!name.equals("loadRouterMap")) {
                    return super.visitMethod(access, name, desc, signature, exceptions);
                }
                // The new instructions go straight into the writer's copy of the method, and
                // returning null below means the reader's old instructions are sent nowhere.
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z");
                for (String table : tables) {
                    mv.visitLdcInsn(table);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                // Max stack 1 holds because at most one value is on the stack at a time (the
                // constant 0 or one table name). Max locals 0 fits only if loadRouterMap is static
                // and takes no parameters.
                mv.visitMaxs(1, 0);
                mv.visitEnd();
                return null; // the old body is dropped
            }
        }, 0);
        // The class file is overwritten in place. The reader has already been consumed, so reading
        // and writing the same path is fine.
        Files.write(center, writer.toByteArray());
        System.out.println("ARouter: loadRouterMap registers " + tables);
    }
}
