/*
 * Holds 160 public String constants, each set to whatever StringDecoder.decode returns for an
 * escaped literal, so every field holds the decoder's output, not the literal itself. The JVM runs
 * every field initializer here once, top to bottom, when the class is first initialized. Each
 * initializer makes its own decode call, and every later read just returns the stored reference.
 * Callers need no setup step and share nothing with this class beyond those references, because
 * the first read of any field triggers the whole initialization.
 */
package com.pelnerel.main.strings;

// String constants, decoded once when the class is initialized.
public final class EncodedStrings {
    /**
     * Every literal in this class, checked one by one, begins with the character s and ends with e
     * around its escaped characters; keep that shape when editing or adding one so each decode
     * call gets input of the same form as the rest. This initializer starts the chain: reading any
     * one field runs all 160 decode calls in declaration order, so code that needs only the last
     * field still pays for every call above it.
     */
    public static final String encodedString001 = StringDecoder.decode("s\u00c8\u00c0\u00ec\u0103\u010f\u00df\u00ea\u00e5\u00b9\u00fe\u00f8\u0108\u00f4\u00bd\u00e4\u00fe\u00d4\u00da\u00a7\u00be\u00e3\u00b5\u009f\u00d4\u00b2\u00efe");
    /**
     * The method call in each initializer means none of these fields is a compile-time constant.
     * Other classes therefore read the field at run time instead of copying text into their own
     * class files, which is why a first read triggers initialization. It also means none of these
     * values can be used as a switch case label or as an annotation element value.
     */
    public static final String encodedString002 = StringDecoder.decode("s\u0106\u00e8\u00e2e");
    /**
     * If any decode call throws, the whole class fails to initialize. The first access gets
     * ExceptionInInitializerError and later accesses in the same class loader get
     * NoClassDefFoundError, so one literal that decode rejects makes all 160 constants
     * unreachable, not just its own field.
     */
    public static final String encodedString003 = StringDecoder.decode("s\u0103\u00ac\u00e7\u0103e");
    /**
     * The JVM guards class initialization. A thread that reads a field while another thread is
     * still running these initializers waits until the last one finishes, then sees every field
     * assigned, so reads need no extra locking. Only a read made from inside the initialization
     * itself, on the same thread, can see null for a field that has not been assigned yet.
     */
    public static final String encodedString004 = StringDecoder.decode("s\u00fc\u00e7\u00df\u010d\u010b\u00d5\u00ed\u00ae\u00f3\u00fee");
    public static final String encodedString005 = StringDecoder.decode("s\u00fd\u00ee\u00f5\u010d\u0109\u00df\u00e2\u00e5\u00b9\u00d3\u0101\u00c3\u00f6\u00fee");
    public static final String encodedString006 = StringDecoder.decode("s\u00fb\u00ee\u00f6\u00fe\u0100\u00e0\u00e0\u00f3\u00ef\u00fd\u0106\u0101\u0100\u00f3\u00ef\u00f3e");
    /**
     * Its body repeats all 16 body characters of encodedString006 and appends five more, giving 21
     * between the s and the e and 23 in the whole literal. These are separate decode calls, so
     * neither value is computed from the other.
     */
    public static final String encodedString007 = StringDecoder.decode("s\u00fb\u00ee\u00f6\u00fe\u0100\u00e0\u00e0\u00f3\u00ef\u00fd\u0106\u0101\u0100\u00f3\u00ef\u00f3\u00c3\u00e9\u00d9\u00e5\u00ffe");
    /**
     * Its body shares its first seven characters with encodedString006, encodedString007,
     * encodedString009 and encodedString010. Decode gets each literal whole, so editing that
     * shared opening in one field leaves the others unchanged.
     */
    public static final String encodedString008 = StringDecoder.decode("s\u00fb\u00ee\u00f6\u00fe\u0100\u00e0\u00e0\u00e2\u00f6\u0106\u00f6\u0101\u0106\u00f5e");
    public static final String encodedString009 = StringDecoder.decode("s\u00fb\u00ee\u00f6\u00fe\u0100\u00e0\u00e0\u00f4\u00fe\u00fb\u010b\u00f9\u0106e");
    public static final String encodedString010 = StringDecoder.decode("s\u00fb\u00ee\u00f6\u00fe\u0100\u00e0\u00e0\u00e5\u00f9\u0111\u0105\u0100\u0102\u00ef\u00e5\u00f0\u00e0\u00e5\u00ebe");
    /**
     * Only its first four body characters match the encodedString006 group, so this literal does
     * not extend any field above it.
     */
    public static final String encodedString011 = StringDecoder.decode("s\u00fb\u00ee\u00f6\u00fe\u010f\u00d5\u00e4\u00f0\u00f7\u0107\u00fc\u0102\u00f7\u00ed\u00e5\u00fe\u00e7\u00e3\u00e4\u00e0\u00fb\u00d5\u00d2\u0100\u00e1\u010ee");
    public static final String encodedString012 = StringDecoder.decode("s\u00c8\u00e3\u00ed\u0116\u010b\u00dc\u00f0\u00e2\u00ee\u00c9\u00fa\u0104e");
    /**
     * This literal and encodedString014 share their first seven body characters and differ only in
     * the last three of ten. A small slip while editing either one can make the two literals
     * identical, so compare them when changing one.
     */
    public static final String encodedString013 = StringDecoder.decode("s\u00ca\u00af\u00ac\u00cf\u00cb\u00a0\u00af\u00b2\u00c1\u00cce");
    public static final String encodedString014 = StringDecoder.decode("s\u00ca\u00af\u00ac\u00cf\u00cb\u00a0\u00af\u00b3\u00ba\u00cae");
    public static final String encodedString015 = StringDecoder.decode("s\u00fb\u00ee\u00f6\u0102\u010d\u00d4\u00f0\u00f8\u00f8\u0106\u0106\u00f5\u00f7\u0101e");
    /**
     * This literal is character for character the same as encodedString015's, yet it is decoded by
     * its own call into its own field. Changing one literal leaves the other field's value as it
     * was.
     */
    public static final String encodedString016 = StringDecoder.decode("s\u00fb\u00ee\u00f6\u0102\u010d\u00d4\u00f0\u00f8\u00f8\u0106\u0106\u00f5\u00f7\u0101e");
    public static final String encodedString017 = StringDecoder.decode("s\u00f8\u00e8\u00e2e");
    public static final String encodedString018 = StringDecoder.decode("s\u010e\u00f1\u00eae");
    /**
     * Its four body characters reappear unchanged as the whole of encodedString139 and as the
     * opening of encodedString024, encodedString095 and encodedString143.
     */
    public static final String encodedString019 = StringDecoder.decode("s\u00ff\u00e8\u00ea\u0104e");
    public static final String encodedString020 = StringDecoder.decode("s\u010c\u00e8\u00f8\u0104e");
    public static final String encodedString021 = StringDecoder.decode("s\u010d\u00ee\u00f2\u0100\u0109\u00cf\u00f4\u00ea\u0104\u00ffe");
    public static final String encodedString022 = StringDecoder.decode("s\u010c\u00f3\u00df\u0113\u0102e");
    public static final String encodedString023 = StringDecoder.decode("s\u0107\u00e4\u00f2\u0116\u010c\u00e2\u00ec\u00e0\u00f3\u0108\u00fd\u0103e");
    /**
     * Starts with the four body characters of encodedString019 and adds five more, nine in all.
     */
    public static final String encodedString024 = StringDecoder.decode("s\u00ff\u00e8\u00ea\u0104\u00fc\u00de\u00e2\u00ee\u00efe");
    public static final String encodedString025 = StringDecoder.decode("s\u00fd\u00ee\u00f5\u010d\u0109\u00df\u00e2\u00e5\u00e9\u0107\u0106\u00f8\u00f8e");
    public static final String encodedString026 = StringDecoder.decode("s\u00fe\u00d3\u00df\u0106e");
    public static final String encodedString027 = StringDecoder.decode("s\u00fc\u00f1\u00e3\u0100\u0111\u00d5\u00f5\u00ea\u00f7\u00ffe");
    public static final String encodedString028 = StringDecoder.decode("s\u0103\u00e8\u00f3\u0109\u0112\u00dee");
    public static final String encodedString029 = StringDecoder.decode("s\u00e3\u00de\u00ca\u00ee\u00e4e");
    public static final String encodedString030 = StringDecoder.decode("s\u010c\u00f3\u00df\u0111\u0111\u0090\u00f3\u00e6\u00fb\u010f\u00fc\u0107\u0107\u00afe");
    public static final String encodedString031 = StringDecoder.decode("s\u0102\u00e2\u00ed\u010d\u00cb\u00e0\u00ef\u00e8\u00b8\u00fe\u00f8\u0108e");
    public static final String encodedString032 = StringDecoder.decode("s\u00fc\u00ef\u00ae\u00cd\u010d\u00de\u00e8\u00af\u00ee\u00fb\u010be");
    /**
     * Differs from encodedString032 only in its third body character; both have eleven body
     * characters, so they match everywhere else.
     */
    public static final String encodedString033 = StringDecoder.decode("s\u00fc\u00ef\u00af\u00cd\u010d\u00de\u00e8\u00af\u00ee\u00fb\u010be");
    /**
     * Its two body characters are the first two of both encodedString032 and encodedString033,
     * making it the shortest member of that group.
     */
    public static final String encodedString034 = StringDecoder.decode("s\u00fc\u00efe");
    public static final String encodedString035 = StringDecoder.decode("s\u00c7\u00ef\u00ec\u0106\u00cb\u00d4\u00e2\u00f5e");
    public static final String encodedString036 = StringDecoder.decode("s\u00c7\u00e9\u00ee\u0106\u00cb\u00d4\u00e2\u00f5e");
    public static final String encodedString037 = StringDecoder.decode("s\u00c7\u00e0\u00ee\u010ae");
    public static final String encodedString038 = StringDecoder.decode("s\u00c7\u00f3\u00eb\u010fe");
    public static final String encodedString039 = StringDecoder.decode("s\u00ca\u00ad\u00e2\u0100\u0111e");
    public static final String encodedString040 = StringDecoder.decode("s\u0109\u00e0\u00e1\u010a\u00fe\u00d7\u00e6\u00bbe");
    /**
     * From here on, many literals use escapes far above the Latin-1 range. Java translates every
     * Unicode escape into a single char before parsing, so the source file stays plain ASCII and
     * its declared encoding cannot change these values. Decode receives full 16-bit char values,
     * not bytes.
     */
    public static final String encodedString041 = StringDecoder.decode("s\u5c22\u8944\u5c0a\u62afe");
    public static final String encodedString042 = StringDecoder.decode("s\u0106\u00e4\u00f1\u0112\u00fe\u00d7\u00e6e");
    public static final String encodedString043 = StringDecoder.decode("s\u0110\u00e8\u00e4\u0108e");
    public static final String encodedString044 = StringDecoder.decode("s\u00fc\u00f3\u00f5\u0100\u010de");
    public static final String encodedString045 = StringDecoder.decode("s\u00fc\u00ec\u00f5\u0100\u010de");
    /**
     * Shares its last three body characters with encodedString044 and encodedString045, which
     * differ from each other only in their second body character.
     */
    public static final String encodedString046 = StringDecoder.decode("s\u00cc\u00e6\u00f5\u0100\u010de");
    public static final String encodedString047 = StringDecoder.decode("s\u010e\u00ed\u00e7\u0116\u00fe\u00e0e");
    public static final String encodedString048 = StringDecoder.decode("s\u00c8\u00e3\u00df\u0113\u00fe\u009f\u00e5\u00e2\u00fe\u00fbe");
    public static final String encodedString049 = StringDecoder.decode("s\u00fc\u00e7\u00eb\u010e\u0101\u0090\u00b8\u00b8\u00c1e");
    public static final String encodedString050 = StringDecoder.decode("s\u00fc\u00ee\u00ec\u0113\u0102\u00de\u00f5\u00bb\u00b9\u00c9\u00fb\u0103\u010a\u00fc\u00ed\u00fe\u00d1\u00d9\u00eb\u00a0\u00fe\u00e0\u00e8\u00fe\u00dd\u010a\u00de\u00e8e");
    public static final String encodedString051 = StringDecoder.decode("s\u00e6\u00ee\u00e0\u0108\u0109\u00d5\u00a1\u00d4\u00f9\u0106\u010c\u0108\u00fc\u00fd\u00efe");
    public static final String encodedString052 = StringDecoder.decode("s\u010b\u00e4\u00ef\u0114\u0102\u00e3\u00f5\u00ca\u00eee");
    public static final String encodedString053 = StringDecoder.decode("s\u00fa\u00e3\u00f4\u0104\u010f\u00e4\u00ca\u00e5e");
    public static final String encodedString054 = StringDecoder.decode("s\u00fc\u00ef\u009e\u0112\u0111\u00d1\u00f5\u00f6\u00efe");
    public static final String encodedString055 = StringDecoder.decode("s\u0102\u00f2\u00c2\u010e\u0114\u00de\u00ed\u00f0\u00eb\u00fe\u0100\u0102\u00fae");
    public static final String encodedString056 = StringDecoder.decode("s\u010c\u00e7\u00ed\u0111\u0111\u00d3\u00f6\u00f5e");
    public static final String encodedString057 = StringDecoder.decode("s\u00eb\u00e4\u00e1\u0104\u0106\u00e6\u00e6\u00f3e");
    public static final String encodedString058 = StringDecoder.decode("s\u00fd\u00c5\u00e7\u010d\u0106\u00e3\u00e9e");
    public static final String encodedString059 = StringDecoder.decode("s\u7152\u527a\u62d1\u5f9fe");
    /**
     * Shares only its first two body characters with encodedString059; its last two differ.
     */
    public static final String encodedString060 = StringDecoder.decode("s\u7152\u527a\u5c07\u8964e");
    public static final String encodedString061 = StringDecoder.decode("s\u6bfc\u57a7\u4e89\u901ce");
    public static final String encodedString062 = StringDecoder.decode("s\u7f80\u7f6c\u4e89\u901ce");
    public static final String encodedString063 = StringDecoder.decode("s\u4ea4\u8ffc\u5c0a\u62afe");
    public static final String encodedString064 = StringDecoder.decode("s\u7fea\u7f5b\u5f80\u5ed7\uffa9\u4e7b\u8ffe\u7f49\u6bece");
    /**
     * Matches encodedString064 in its first seven body characters and differs in the last two of
     * nine.
     */
    public static final String encodedString065 = StringDecoder.decode("s\u7fea\u7f5b\u5f80\u5ed7\uffa9\u4e7b\u8ffe\u6703\u50e6e");
    public static final String encodedString066 = StringDecoder.decode("s\u61b8\u8ca1\u6126\u5c98e");
    public static final String encodedString067 = StringDecoder.decode("s\u771d\u65ae\u637f\uffa0e");
    public static final String encodedString068 = StringDecoder.decode("s\u00e1\u00c8\uff8a\u62b0\u52b7\u4e7b\u8ffe\u5c0a\u894f\u4f20e");
    public static final String encodedString069 = StringDecoder.decode("s\uffa5\u619e\u8a47\u4eac\u95b6\uff7c\u72fa\u6190\u6432\u83ea\u7f70\u4ff4\uff94\u4e99\u8ffe\u57bf\u57b0\uff8fe");
    public static final String encodedString070 = StringDecoder.decode("s\u529f\u4f2a\u7f57\u67aa\u5468e");
    public static final String encodedString071 = StringDecoder.decode("s\u7fea\u7f5b\u9052\u577d\u664a\u7129\u65f1\u63ef\u4e97\u6bfd\u7905e");
    public static final String encodedString072 = StringDecoder.decode("s\u67a6\u5320\u56e6\u4eac\u65cc\u6371\u662e\u713a\uff96\u9267\u6647\u4e9f\u9010e");
    public static final String encodedString073 = StringDecoder.decode("s\u00ec\u00c3\u53df\u5bf7\u5145\u7aea\u9675\u4e8e\u8e3d\uffa6\u8c8e\u52b4\u96f7\u4e8e\u4f1c\u6616\u4f66\u4ec0\u5486\u51fe\u9267\u8c46\uff72e");
    public static final String encodedString074 = StringDecoder.decode("s\u54a6\u7a6fe");
    public static final String encodedString075 = StringDecoder.decode("s\u7d14\u580ae");
    public static final String encodedString076 = StringDecoder.decode("s\u72e1\u67abe");
    public static final String encodedString077 = StringDecoder.decode("s\u59c0\u5c8ee");
    public static final String encodedString078 = StringDecoder.decode("s\u8c86\u8a7fe");
    public static final String encodedString079 = StringDecoder.decode("s\u668f\u9673e");
    public static final String encodedString080 = StringDecoder.decode("s\u7c19\u4f4ae");
    public static final String encodedString081 = StringDecoder.decode("s\u4ea4\u8ffc\u4f04\u6c03\u5f31\u7598\u7705\u75a9\u62c1\u9072\u4ea2\u9011\u4f19e");
    public static final String encodedString082 = StringDecoder.decode("s\u51e6\u8db8\u4e89\u901ce");
    public static final String encodedString083 = StringDecoder.decode("s\u62ec\u5f7fe");
    public static final String encodedString084 = StringDecoder.decode("s\u0101\u00f3\u00f2\u010f\u00d7\u009f\u00b0\u00e4\u00b8\u0108\u0100\u0102\u00f8\u00f0\u00f0\u0107\u009e\u00d8\u00e6\u00a0\u00fb\u00d5\u00de\u00f9\u00df\u00ca\u00df\u00e7\u010e\u00b4\u00e8\u00ed\u010d\u00e8\u00ed\u010de");
    public static final String encodedString085 = StringDecoder.decode("s\u0101\u00f3\u00f2\u010f\u00d7\u009f\u00b0\u00e2\u00ee\u0107\u0100\u0102\u00c1\u00fc\u00ea\u00fd\u00d5\u00d7\u00e7\u00e9\u00c8\u00d4\u00df\u00bf\u00d2\u00ff\u00ea\u00ed\u010c\u00b5\u00f9\u00ed\u00fa\u00e3\u00ac\u0100\u0100\u00e4\u00ea\u00f0\u00f8e");
    public static final String encodedString086 = StringDecoder.decode("s\u00c9\u00b0\u00b0\u00d2\u00d1\u00a5\u00b7\u00b8\u00c2\u00d3\u00f8\u00f6\u00f6\u00f2\u00e6\u00f5\u00a0\u00a6\u00aa\u00a4\u00ce\u00a6\u00a7\u00c7\u00a9\u00d4\u00de\u00e6\u0101\u00ea\u00ec\u00f0e");
    public static final String encodedString087 = StringDecoder.decode("s\u0102\u00f2\u00dd\u0112\u0116\u00e3\u00f5\u00e6\u00f7\u00fb\u0107\u0104e");
    public static final String encodedString088 = StringDecoder.decode("s\u010b\u00f4\u00ec\u010d\u0106\u00de\u00e8\u00e0\u00eb\u010a\u0107\u00f3\u0101\u00ef\u00ee\u00f4e");
    public static final String encodedString089 = StringDecoder.decode("s\u010c\u00f3\u00ac\u0103\u00fe\u00e4e");
    public static final String encodedString090 = StringDecoder.decode("s\u010d\u00f8\u00ee\u0104e");
    public static final String encodedString091 = StringDecoder.decode("s\u0109\u00e0\u00e1\u010a\u010b\u00d1\u00ee\u00e6e");
    public static final String encodedString092 = StringDecoder.decode("s\u0102\u00ed\u00f2\u0107\u0102\u00b6\u00e2\u00e4\u00ef\u00ee\u0110\u0104\u00f8e");
    public static final String encodedString093 = StringDecoder.decode("s\u0106\u00f4\u00f1\u0113\u00bd\u00a1\u00b1\u00a1\u00f7\u0103\u0105\u0109\u0107\u00f3\u00a1\u0102\u00d8\u00e4\u00ef\u0091\u010e\u00d9\u00d6\u00b0\u00e4\u00fe\u00ef\u00e9\u0103\u00f4\u00a7\u00eb\u00fde");
    public static final String encodedString094 = StringDecoder.decode("s\u0115\u00a2\u00a8e");
    public static final String encodedString095 = StringDecoder.decode("s\u00ff\u00e8\u00ea\u0104\u00ed\u00d1\u00f5\u00e9e");
    public static final String encodedString096 = StringDecoder.decode("s\u010d\u00e0\u00e5e");
    public static final String encodedString097 = StringDecoder.decode("s\u010d\u00e7\u00e3\u00bf\u010a\u00d1\u00ea\u00ef\u00aa\u010e\u0109\u00f9\u00f4\u00f2\u00a1\u00f8\u00d4\u0095\u00e1\u00e4\u00bae");
    /**
     * Same literal as encodedString042. The two fields are filled by separate decode calls, so
     * editing either literal leaves the other field untouched.
     */
    public static final String encodedString098 = StringDecoder.decode("s\u0106\u00e4\u00f1\u0112\u00fe\u00d7\u00e6e");
    public static final String encodedString099 = StringDecoder.decode("s\u010e\u00f1\u00e7e");
    public static final String encodedString100 = StringDecoder.decode("s\u010f\u00e8\u00f1\u0108\u00ff\u00d9\u00ed\u00ea\u00fe\u0113e");
    public static final String encodedString101 = StringDecoder.decode("s\u00fd\u00e4\u00f1\u0102\u010f\u00d9\u00f1\u00f5\u00f3\u0109\u0105e");
    public static final String encodedString102 = StringDecoder.decode("s\u0101\u00e8\u00ec\u0113e");
    public static final String encodedString103 = StringDecoder.decode("s\u0106\u00e8\u00eb\u0104\u0111\u00e9\u00f1\u00e6e");
    /**
     * This literal has 41 characters, 39 between the s and the e, and encodedString147 repeats it
     * exactly. Both calls run during initialization whether or not either field is ever read.
     */
    public static final String encodedString104 = StringDecoder.decode("s\u00fa\u00ef\u00ee\u010b\u0106\u00d3\u00e2\u00f5\u00f3\u0109\u0105\u00c3\u0109\u00fc\u00e5\u00bd\u00d1\u00e3\u00dc\u00e3\u0109\u00da\u00d5\u00be\u00e1\u00fc\u00e0\u00ef\u00ff\u00ed\u00ec\u00b7\u00fa\u00f1\u00e1\u0107\u0106\u00e6\u00e6e");
    public static final String encodedString105 = StringDecoder.decode("s\u010d\u00e8\u00f2\u010b\u0102e");
    public static final String encodedString106 = StringDecoder.decode("s\u010d\u00e4\u00f6\u0113\u00cc\u00e0\u00ed\u00e2\u00f3\u0108e");
    public static final String encodedString107 = StringDecoder.decode("s\u00da\u00e2\u00e1\u0104\u010d\u00e4\u00ae\u00d3\u00eb\u0108\u00fe\u00f9\u0106e");
    public static final String encodedString108 = StringDecoder.decode("s\u00dc\u00ee\u00ec\u0113\u0102\u00de\u00f5\u00ae\u00dc\u00fb\u0105\u00fb\u00f8e");
    public static final String encodedString109 = StringDecoder.decode("s\u00f4\u00ac\u00ad\u00fce");
    /**
     * Its six body characters open both encodedString107 and encodedString112, which differ from
     * each other from the seventh character on.
     */
    public static final String encodedString110 = StringDecoder.decode("s\u00da\u00e2\u00e1\u0104\u010d\u00e4e");
    /**
     * This is by far the longest literal in the class. It is decoded during initialization like
     * the others, so its decode cost is paid at the first read of any field here, even if this
     * field is never used.
     */
    public static final String encodedString111 = StringDecoder.decode("s\u0102\u00ec\u00df\u0106\u0102\u009f\u00e8\u00ea\u00f0\u00c6\u00b7\u00fd\u0100\u00ef\u00e8\u00f4\u009f\u00df\u00e8\u00d6\u0101\u009d\u0091\u00f9\u00de\u00fc\u00e4\u00e9\u00cd\u00f6\u00f1\u00fa\u00fe\u00e6\u00aa\u00bf\u0106\u00dd\u00e2\u00e8\u00ef\u00c9\u0107\u00fe\u0103\u00f3\u00e8\u00bb\u0090\u00d6\u00e8\u00e1\u0106\u00da\u00d4\u00f1\u00e5\u0104\u00ec\u00f2\u00cd\u00fe\u00b4\u00fd\u0101\u00ee\u00e1\u010a\u0114\u00d1\u00f7\u00e6\u00b7\u0100\u0103\u00f5\u0106\u00f6\u00ad\u00af\u00d1\u00e5\u00e8\u00dd\u0103\u00d4\u00d2\u0104\u00da\u010a\u00eb\u00b3\u0116\u00e7\u00f4\u00f6\u00c4\u00f7\u00eb\u010b\u00c9\u0090\u00e2\u00f1\u00fa\u0106\u0100\u00f7\u00f4\u0102\u00ea\u00fe\u00de\u00a4\u00ee\u00df\u00fe\u009f\u00de\u0103\u009e\u0113\u00ed\u00f7\u0102\u00f5\u00ea\u00ff\u0106\u00e4\u00ec\u0113\u00c9\u0090\u00e2\u00f1\u00fa\u0106\u0100\u00f7\u00f4\u0102\u00ea\u00fe\u00de\u00a4\u00f0\u009e\u0107\u00e4\u009e\u0108\u00d3\u00fc\u00ed\u00b0\u00be\u00e7\u00f7\u00fa\u0105\u00e8\u00e1\u0100\u0111\u00d9\u00f0\u00ef\u00b9\u0112\u00c4\u0101\u0106\u00bb\u00e2\u00ff\u00e0\u00e1\u00e1\u00d4\u00fb\u00e5\u00da\u00ff\u00df\u00c7\u009d\u00e5\u010e\u00f6\u00f3\u00f3\u00fc\u00e0\u00f2\u0108\u010c\u00de\u00b0\u00f7\u00f8\u00fe\u00c5\u0101\u0106\u00bb\u00e6\u0107\u00d3\u00da\u00e4\u009d\u00ba\u00d2\u00e1\u0100\u00dd\u0104\u00e0\u00e5\u0112\u00ef\u00f6\u00f8\u00c8\u00f5\u00ec\u0103\u00cb\u00dd\u00f4\u00ae\u00fa\u0109\u010e\u00f9\u0105\u00fe\u00f0\u00f8\u00de\u00e9\u00a4\u0091\u00fb\u00e1\u00e1\u00fc\u00da\u00fe\u00de\u00f8\u0107\u00f5\u00f5\u00b9\u0106\u00f2\u00f5\u010e\u010f\u00d4\u00ad\u00a1\u00b4\u00c9\u00c1e");
    public static final String encodedString112 = StringDecoder.decode("s\u00da\u00e2\u00e1\u0104\u010d\u00e4\u00ae\u00cd\u00eb\u0108\u00fe\u0109\u00f4\u00f5\u00e6e");
    public static final String encodedString113 = StringDecoder.decode("s\u0113\u00e7\u00ab\u00e2\u00ebe");
    public static final String encodedString114 = StringDecoder.decode("s\u00dc\u00e7\u00df\u0111\u0110\u00d5\u00f5e");
    public static final String encodedString115 = StringDecoder.decode("s\u00ee\u00d3\u00c4\u00cc\u00d5e");
    /**
     * Part of a chain with its neighbours: the five body characters of encodedString148 start this
     * one, which adds one more, and encodedString118 adds two further characters to these six,
     * eight in all.
     */
    public static final String encodedString116 = StringDecoder.decode("s\u00fb\u00f8\u00f2\u0104\u0110\u00ade");
    public static final String encodedString117 = StringDecoder.decode("s\u00eb\u00e0\u00ec\u0106\u0102e");
    public static final String encodedString118 = StringDecoder.decode("s\u00fb\u00f8\u00f2\u0104\u0110\u00ad\u00b1\u00aee");
    public static final String encodedString119 = StringDecoder.decode("s\u00ee\u00f2\u00e3\u0111\u00ca\u00b1\u00e8\u00e6\u00f8\u010ee");
    public static final String encodedString120 = StringDecoder.decode("s\u00e6\u00ee\u00f8\u0108\u0109\u00dc\u00e2\u00b0\u00be\u00c8\u00c7\u00b4\u00bb\u00f1\u00f0\u00fc\u00e0\u00d6\u00ec\u00da\u00fc\u00dd\u00d6\u00cb\u0091\u00e8\u00d0\u00cd\u00e3\u00a6\u00bf\u00b8\u00c9\u00ba\u009e\u00f6\u0106\u00de\u00e5\u00f0\u0101\u010d\u00b7\u00e2\u00e7\u00ae\u00b6\u00bd\u00a2\u00b0\u0098\u00c5\u010c\u00da\u00d5\u00f5\u00df\u010f\u00ac\u00b8\u00cc\u00b6\u00c2\u00aa\u00c7\u00cd\u00c3\u00f3\u00bd\u00b3\u00cd\u00d3\u00aa\u00cb\u00c5\u00c5\u00c1\u00c2\u00b4\u00c1\u00a2\u00b0\u0098\u009f\u00e8\u00b6\u00c5\u00b0\u00b4\u00e7\u00cf\u00a4\u00d0\u00b4\u00b7\u00b8\u00ce\u00af\u00b5\u00d1\u00d4\u00ab\u00a1\u00af\u00d8\u00df\u00eb\u00b4\u00d6\u00da\u00d3\u00af\u00a3\u00a3\u00a8\u009f\u00ca\u00a5\u00a6\u00c0\u00a7\u00c9\u00b0\u00b4\u00d9\u00a6\u00b5\u00d8\u00de\u00d3\u009e\u00e2\u00e9\u00c2\u00a1\u00b4\u00b8\u00ca\u00c5\u00c8\u00c8\u00be\u00b7\u00bd\u00a2\u00a6\u00ad\u00a3\u00d5\u0091\u009f\u00de\u00b6\u00ef\u009d\u00c7\u00ea\u00d8\u00a7\u00bd\u00c7\u00b4\u00ac\u00d2\u00cd\u00a7\u00b3\u00ba\u00b3e");
    public static final String encodedString121 = StringDecoder.decode("s\u00dc\u00ee\u00ec\u010d\u0102\u00d3\u00f5\u00ea\u00f9\u0108e");
    public static final String encodedString122 = StringDecoder.decode("s\u00e4\u00e4\u00e3\u010f\u00ca\u00b1\u00ed\u00ea\u0100\u00ffe");
    public static final String encodedString123 = StringDecoder.decode("s\u00e6\u00c3\u00b3e");
    public static final String encodedString124 = StringDecoder.decode("s\u00f4\u00cbe");
    /**
     * Its four body characters start encodedString084, encodedString085 and encodedString133,
     * which share three more before they differ. encodedString126 differs from this one only in
     * its first body character.
     */
    public static final String encodedString125 = StringDecoder.decode("s\u0101\u00f3\u00f2\u010fe");
    public static final String encodedString126 = StringDecoder.decode("s\u00e1\u00f3\u00f2\u010f\u00e0\u00df\u00ef\u00ef\u00ef\u00fd\u010b\u00fd\u0102\u00fc\u00d2\u0104\u00d5\u00ea\u00dd\u00b1e");
    public static final String encodedString127 = StringDecoder.decode("s\u00fc\u00f3\u00f5\u0100\u010d\u00aa\u00e4\u00e5\u00f7\u00fbe");
    public static final String encodedString128 = StringDecoder.decode("s\u00bc\u00b4\u00b0\u00d8\u00d4\u00d2\u00e6e");
    public static final String encodedString129 = StringDecoder.decode("s\u00dd\u00c4\u00d1e");
    public static final String encodedString130 = StringDecoder.decode("s\u0102\u00ed\u00f4\u0100\u0109\u00d9\u00e5\u00a1\u00f8\u0103\u0105\u00f9\u00b3\u00fe\u00e2\u0103\u00d3\u00dd\u00b2e");
    public static final String encodedString131 = StringDecoder.decode("s\u00be\u00a7\u00da\u0103\u00c7\u0099e");
    public static final String encodedString132 = StringDecoder.decode("s\u00f5\u00e3\u00a9e");
    public static final String encodedString133 = StringDecoder.decode("s\u0101\u00f3\u00f2\u010f\u00d7\u009f\u00b0\u00ea\u00f7\u0101\u00c5\u0102\u00fc\u00fc\u00e6\u00f1\u00df\u00ed\u00a6\u00d4\u0108\u00a0\u00d5\u00f1\u00e5\u00ca\u00e0\u00b3\u00cf\u00b4\u00b7\u00b8\u00d1\u00ae\u00af\u00cf\u00cb\u00d4\u00e2\u00f5e");
    public static final String encodedString134 = StringDecoder.decode("s\u00ca\u00af\u00ac\u0103\u00fe\u00e4e");
    public static final String encodedString135 = StringDecoder.decode("s\u00ca\u00ad\u00ae\u00cd\u00d0\u009fe");
    public static final String encodedString136 = StringDecoder.decode("s\u0109\u00f1\u00ed\u0106\u010f\u00d5\u00f4\u00f4e");
    public static final String encodedString137 = StringDecoder.decode("s\u00fa\u00e1\u00ed\u0111\u0111e");
    public static final String encodedString138 = StringDecoder.decode("s\u00e6\u00d2e");
    /**
     * Same literal as encodedString019. The two fields get separate decode calls, and nothing in
     * the literals tells them apart.
     */
    public static final String encodedString139 = StringDecoder.decode("s\u00ff\u00e8\u00ea\u0104e");
    public static final String encodedString140 = StringDecoder.decode("s\u010b\u00f6e");
    public static final String encodedString141 = StringDecoder.decode("s\u00c7\u00ad\u00ace");
    public static final String encodedString142 = StringDecoder.decode("s\u00fa\u00ed\u00e2\u0111\u010c\u00d9\u00e5\u00af\u00f8\u00ff\u010b\u00c2\u00f6\u00fd\u00ef\u00fd\u009e\u00b8\u00c7\u00bf\u00e8\u00b6\u00b4\u00e4\u00ba\u00f1\u00c6\u00d8\u00f7\u00e5\u00ca\u00d2\u00da\u00cd\u00c5\u00e4e");
    /**
     * Opens with the four body characters of encodedString019 and adds five more.
     */
    public static final String encodedString143 = StringDecoder.decode("s\u00ff\u00e8\u00ea\u0104\u010b\u00d1\u00ee\u00e6e");
    public static final String encodedString144 = StringDecoder.decode("s\u010e\u00ed\u00e9\u010d\u010c\u00e7\u00efe");
    public static final String encodedString145 = StringDecoder.decode("s\u010d\u00f1\u00f3\u0104e");
    public static final String encodedString146 = StringDecoder.decode("s\u0107\u00f4\u00ea\u010be");
    /**
     * Exact copy of the literal of encodedString104, decoded by its own call into its own field.
     */
    public static final String encodedString147 = StringDecoder.decode("s\u00fa\u00ef\u00ee\u010b\u0106\u00d3\u00e2\u00f5\u00f3\u0109\u0105\u00c3\u0109\u00fc\u00e5\u00bd\u00d1\u00e3\u00dc\u00e3\u0109\u00da\u00d5\u00be\u00e1\u00fc\u00e0\u00ef\u00ff\u00ed\u00ec\u00b7\u00fa\u00f1\u00e1\u0107\u0106\u00e6\u00e6e");
    public static final String encodedString148 = StringDecoder.decode("s\u00fb\u00f8\u00f2\u0104\u0110e");
    public static final String encodedString149 = StringDecoder.decode("s\u00e4\u00c4\u00d7e");
    public static final String encodedString150 = StringDecoder.decode("s\u00e9\u00d1\u00c7\u00ec\u00de\u00c2\u00dae");
    public static final String encodedString151 = StringDecoder.decode("s\u00ed\u00c4\u00d6\u00f3e");
    public static final String encodedString152 = StringDecoder.decode("s\u00e2\u00cd\u00d2\u00e4\u00e4\u00b5\u00d3e");
    public static final String encodedString153 = StringDecoder.decode("s\u00e5\u00ce\u00cc\u00e6e");
    public static final String encodedString154 = StringDecoder.decode("s\u00dd\u00c4\u00c4\u00e0\u00f2\u00bc\u00d5e");
    public static final String encodedString155 = StringDecoder.decode("s\u00c2\u00bae");
    public static final String encodedString156 = StringDecoder.decode("s\u00dd\u00d1\u00cd\u00efe");
    public static final String encodedString157 = StringDecoder.decode("s\u00ed\u00c0\u00c0\u00eb\u00e2e");
    public static final String encodedString158 = StringDecoder.decode("s\u00e2\u00c5e");
    public static final String encodedString159 = StringDecoder.decode("s\u00de\u00d7\u00c7\u00f2\u00f1\u00c3e");
    /**
     * This is the last initializer, and class initialization completes only after it returns; a
     * field added below would be assigned after all of these. A qualified read such as
     * EncodedStrings.encodedString160 inside an earlier initializer would compile but see null,
     * because fields are assigned strictly in declaration order.
     */
    public static final String encodedString160 = StringDecoder.decode("s\u00dc\u00d1\u00c3\u00e0\u00f1\u00b5e");
}
