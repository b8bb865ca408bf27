package d6;

import java.io.Serializable;

/**
 * Base for callable references. Subclass equality and hashing rely on the owner, name, signature
 * and receiver fixed here.
 */
public abstract class CallableReference implements h6.KCallable, Serializable {
    // 처음 계산된 뒤 저장되는 반사 객체
    public transient h6.KCallable k;
    // 호출 가능한 참조의 수신 객체
    public final Object l;
    // 소유자 클래스
    public final Class m;
    // 호출 가능한 객체의 이름
    public final String n;
    // 호출 가능한 객체의 시그니처
    public final String o;
    public final boolean p;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.l = receiver;
        this.m = owner;
        this.n = name;
        this.o = signature;
        p = isTopLevel;
    }

    public abstract h6.KCallable a();

    // 소유자 클래스를 p에 따라 PackageReference 또는 ClassReference로 감쌉니다.
    public final ClassBasedDeclarationContainer c() {
        Class owner = this.m;
        ClassBasedDeclarationContainer container;
        // A null owner gives a null container, so callers of c() must allow for null.
        if (owner == null) {
            container = null;
        } else if (p) {
            container = new PackageReference(owner);
        } else {
            container = new ClassReference(owner);
        }
        return container;
    }
}
