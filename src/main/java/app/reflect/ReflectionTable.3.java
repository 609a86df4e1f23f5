package app.reflect;

import com.intellij.ide.U.Q.rb;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Resolves class, field and method descriptors by slot and caches each result in place, so every
 * slot is parsed and looked up at most once.
 */
public class ReflectionTable {
  // Per slot: the encoded descriptor string until it is resolved, then the resolved Class, Field or Method.
  private static final Object[] encodedStrings;

  // Per slot: the descriptor, made of base-36 class ids and a member name separated by '\b'.
  private static final String[] names;

  private static final long key =
      rb.a(1616966949994229575L, -1379618147656939402L, null).a(225389201890120L);

  private static final String[] encoded;

  private static final String[] decoded;

  /**
   * Returns the Class for a slot. On the first call the slot still holds its descriptor string;
   * the loaded Class then replaces it.
   */
  private static Class loadClass(long id, long salt) {
    Object placeholder = null;
    int slot = resolveString(id, salt);
    Object cached = ReflectionTable.encodedStrings[slot];
    Class resolved;
    try {
      // A String here means the slot is unresolved. Any other value must already be a Class, or
      // the cast below fails.
      if (cached instanceof String) {
        resolved = Class.forName(ReflectionTable.names[slot]);
        ReflectionTable.encodedStrings[slot] = resolved;
        return resolved;
      }
    }
    catch (Exception e) {
      // Any failure from Class.forName surfaces as an unchecked exception that carries only the
      // original exception's text.
      throw new RuntimeException(e.toString());
    }
    resolved = (Class) cached;
    return resolved;
  }

  /**
   * Matches on the exact name and on identity of the declared type, so a field of a subtype or
   * supertype does not match. It returns the first match in getDeclaredFields order, or null.
   */
  private static Field findDeclaredField(Class classObj, String name, Class type) {
    for (Field field : classObj.getDeclaredFields()) {
      if (field.getName().equals(name) && field.getType() == type) {
        return field;
      }
    }
    return null;
  }

  /**
   * Searches the class itself and then its superinterfaces depth first. Superclasses are not
   * searched here; resolveField walks that chain itself.
   */
  private static Field findField(Class classObj, String name, Class type) {
    Field field = ReflectionTable.findDeclaredField(classObj, name, type);
    if (field != null) {
      return field;
    }

    Class[] interfaces = classObj.getInterfaces();
    if (interfaces != null) {
      for (int index = 0; index < interfaces.length; index++) {
        Field inherited = ReflectionTable.findField(interfaces[index], name, type);
        if (inherited != null) {
          return inherited;
        }
      }
    }
    return null;
  }

  /**
   * Returns the Field for a slot and caches it. Later calls return the cached Field without
   * parsing or searching again.
   */
  public static Field resolveField(long id, long salt) {
    int slot = resolveString(id, salt);
    Object cached = ReflectionTable.encodedStrings[slot];
    if (cached instanceof String) {
      // descriptor: owner id '\b' field name '\b' field type id
      String entry = ReflectionTable.names[slot];
      // 8 is the '\b' separator. The descriptor must contain two of them, or substring fails
      // below.
      int ownerEnd = entry.indexOf(8);
      // Nested class ids are passed with salt 0.
      Class owner = ReflectionTable.loadClass(Long.parseLong(entry.substring(0, ownerEnd), 36), 0L);
      int nameStart = ownerEnd + 1;
      int nameEnd = entry.indexOf(8, nameStart);
      String fieldName = entry.substring(nameStart, nameEnd);
      int typeStart = nameEnd + 1;
      // The type id runs to the end of the string, so field descriptors have no trailing
      // separator.
      Class fieldType = ReflectionTable.loadClass(Long.parseLong(entry.substring(typeStart), 36), 0L);
      Class current = owner;
      // For each class from the owner upward, checks declared fields first and then that class's
      // interfaces, so a field declared on a class wins over one inherited through an interface at
      // the same level.
      while (true) {
        Field field = ReflectionTable.findDeclaredField(current, fieldName, fieldType);
        if (field != null) {
          ReflectionTable.encodedStrings[slot] = field;
          return field;
        }

        Class[] interfaces = current.getInterfaces();
        if (interfaces != null) {
          for (int index = 0; index < interfaces.length; index++) {
            Field inherited = ReflectionTable.findField(interfaces[index], fieldName, fieldType);
            if (inherited != null) {
              ReflectionTable.encodedStrings[slot] = inherited;
              return inherited;
            }
          }
        }

        // Compared by name rather than identity. Reaching java.lang.Object without a match is the
        // only way this loop throws.
        if (current.getName().equals("java.lang.Object")) {
          StringBuffer message = new StringBuffer();
          message.append("NoSuchFieldException in ").append(owner.getName()).append(' ')
              .append(fieldType.getName()).append(' ').append(fieldName);
          throw new RuntimeException(message.toString());
        }

        current = current.getSuperclass();
        // getSuperclass gives null for interfaces and primitives. The walk then goes on from the
        // class loaded for this fixed id.
        if (current == null) {
          current = ReflectionTable.loadClass(1226915535138848L, 0L);
        }
      }
    }

    return (Field) cached;
  }

  private static Method findDeclaredMethod(Class classObj, String name, Class returnType, int paramCount, Class[] paramTypes) {
    for (Method method : classObj.getDeclaredMethods()) {
      if (method.getName().equals(name) && method.getReturnType() == returnType) {
        Class[] declaredTypes = method.getParameterTypes();
        if (declaredTypes.length == paramCount) {
          int index = 0;
          while (true) {
            if (index >= paramCount) {
              return method;
            }
            if (declaredTypes[index] != paramTypes[index]) {
              break;
            }
            index++;
          }
        }
      }
    }
    return null;
  }

  private static Method findMethod(Class classObj, String name, Class returnType, int paramCount, Class[] paramTypes) {
    Method method = ReflectionTable.findDeclaredMethod(classObj, name, returnType, paramCount, paramTypes);
    if (method != null) {
      return method;
    }

    Class[] interfaces = classObj.getInterfaces();
    if (interfaces != null) {
      for (int index = 0; index < interfaces.length; index++) {
        Method inherited = ReflectionTable.findMethod(interfaces[index], name, returnType, paramCount, paramTypes);
        if (inherited != null) {
          return inherited;
        }
      }
    }
    return null;
  }

  /**
   * Returns the Method for a slot and caches it. The return type and every parameter type must
   * match by identity, so overloads are told apart by their exact signature.
   */
  public static Method resolveMethod(long id, long salt) {
    int slot = resolveString(id, salt);
    Object cached = ReflectionTable.encodedStrings[slot];
    if (cached instanceof String) {
      // descriptor: owner id '\b' method name '\b' parameter type ids... '\b' return type id '\b'
      String entry = ReflectionTable.names[slot];
      int ownerEnd = entry.indexOf(8);
      Class owner = ReflectionTable.loadClass(Long.parseLong(entry.substring(0, ownerEnd), 36), 0L);
      int nameStart = ownerEnd + 1;
      int nameEnd = entry.indexOf(8, nameStart);
      String methodName = entry.substring(nameStart, nameEnd);
      // Counts the separators after the name. Each one ends a type id. For "owner\bname\bp1\br\b"
      // this gives typeCount 2, so paramCount is 1. The trailing '\b' is required: without it the
      // last indexOf in the loop below returns -1 and substring throws.
      int typeCount = -1;
      int position = nameEnd;
      do {
        typeCount++;
        position++;
      }
      while ((position = entry.indexOf(8, position)) > -1);

      // The last type id is the return type. A descriptor with no parameters still needs the
      // return type id, which gives paramCount 0.
      int paramCount = typeCount - 1;
      Class[] paramTypes = new Class[paramCount];
      Class returnType = null;
      int start = nameEnd + 1;
      for (int index = 0; index < typeCount; index++) {
        int end = entry.indexOf(8, start);
        // Every id is loaded into returnType, so after the loop it holds the last one. The earlier
        // ids are also copied into paramTypes.
        returnType = ReflectionTable.loadClass(Long.parseLong(entry.substring(start, end), 36), 0L);
        if (index < paramCount) {
          paramTypes[index] = returnType;
        }
        start = end + 1;
      }

      // First pass: only methods declared on the owner and its superclasses, so a class method
      // takes precedence over any interface method with the same signature.
      Class current = owner;
      while (true) {
        Method method = ReflectionTable.findDeclaredMethod(current, methodName, returnType, paramCount, paramTypes);
        if (method != null) {
          ReflectionTable.encodedStrings[slot] = method;
          return method;
        }

        if (current.getName().equals("java.lang.Object")) {
          break;
        }

        current = current.getSuperclass();
        // When the chain ends with a null superclass, this pass stops and the interface pass below
        // begins.
        if (current == null) {
          ReflectionTable.loadClass(1226915535138848L, 0L);
          break;
        }
      }

      // Second pass: the interfaces of each class in the chain, searched depth first through their
      // superinterfaces.
      Class searched = owner;
      while (true) {
        Class[] interfaces = searched.getInterfaces();
        if (interfaces != null) {
          for (int index = 0; index < interfaces.length; index++) {
            Method method = ReflectionTable.findMethod(interfaces[index], methodName, returnType, paramCount, paramTypes);
            if (method != null) {
              ReflectionTable.encodedStrings[slot] = method;
              return method;
            }
          }
        }

        if (searched.getName().equals("java.lang.Object")) {
          break;
        }

        searched = searched.getSuperclass();
        if (searched == null) {
          searched = ReflectionTable.loadClass(1226915535138848L, 0L);
        }
      }

      // Neither pass found a match. The message lists the owner, the return type, the name and the
      // parameter types in descriptor order.
      StringBuffer message = new StringBuffer();
      message.append("NoSuchMethodException in ").append(owner.getName()).append(' ')
          .append(returnType.getName()).append(' ').append(methodName).append('(');
      int index = 0;
      while (index < paramCount) {
        message.append(paramTypes[index].getName());
        if (++index < paramCount) {
          message.append(", ");
        }
      }
      message.append(')');
      throw new RuntimeException(message.toString());
    }

    return (Method) cached;
  }

  /**
   * The packArgs overloads box primitive arguments into an Object array for reflective calls.
   * Elements keep the caller's order, and each primitive becomes a newly allocated wrapper.
   */
  public static Object[] packArgs() {
    return new Object[0];
  }

  public static Object[] packArgs(long arg1) {
    return new Object[]{new Long(arg1)};
  }

  public static Object[] packArgs(Object arg1, long arg2) {
    return new Object[]{arg1, new Long(arg2)};
  }

  public static Object[] packArgs(Object arg1, Object arg2) {
    return new Object[]{arg1, arg2};
  }

  public static Object[] packArgs(Object arg1) {
    return new Object[]{arg1};
  }

  public static Object[] packArgs(boolean arg1) {
    return new Object[]{new Boolean(arg1)};
  }

  public static Object[] packArgs(Object arg1, long arg2, Object arg3) {
    return new Object[]{arg1, new Long(arg2), arg3};
  }

  public static Object[] packArgs(int arg1) {
    return new Object[]{new Integer(arg1)};
  }

  public static Object[] packArgs(boolean arg1, boolean arg2, boolean arg3, int arg4) {
    return new Object[]{new Boolean(arg1), new Boolean(arg2), new Boolean(arg3), new Integer(arg4)};
  }

  public static Object[] packArgs(Object arg1, int arg2) {
    return new Object[]{arg1, new Integer(arg2)};
  }

  public static Object[] packArgs(Object arg1, long arg2, long arg3, Object arg4) {
    return new Object[]{arg1, new Long(arg2), new Long(arg3), arg4};
  }

  public static Object[] packArgs(int arg1, Object arg2) {
    return new Object[]{new Integer(arg1), arg2};
  }

  public static Object[] packArgs(boolean arg1, boolean arg2) {
    return new Object[]{new Boolean(arg1), new Boolean(arg2)};
  }

  public static Object[] packArgs(long arg1, Object arg2) {
    return new Object[]{new Long(arg1), arg2};
  }

  public static Object[] packArgs(Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
  }

  public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
  }

  public static Object[] packArgs(int arg1, int arg2) {
    return new Object[]{new Integer(arg1), new Integer(arg2)};
  }

  public static Object[] packArgs(Object arg1, int arg2, Object arg3) {
    return new Object[]{arg1, new Integer(arg2), arg3};
  }

  public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArgs(Object arg1, boolean arg2) {
    return new Object[]{arg1, new Boolean(arg2)};
  }

  /**
   * The short argument is boxed as a Short, not widened to Integer.
   */
  public static Object[] packArgs(Object arg1, int arg2, short arg3, int arg4) {
    return new Object[]{arg1, new Integer(arg2), new Short(arg3), new Integer(arg4)};
  }

  // Decodes and caches the string in the selected slot; the first char picks the key offset.
  private static String decryptString(int slotKey, int charKey, int mixKey) {
    int slot = (slotKey ^ mixKey ^ 0xffffc535) & 0xffff;
    // The cache is not synchronized. Concurrent first calls may each decode the slot, but each
    // stores an equal string.
    if (ReflectionTable.decoded[slot] == null) {
      char[] chars = ReflectionTable.encoded[slot].toCharArray();
      int offset;
      // Only the low byte of the first char is used. Any value above 254 falls to the default
      // offset.
      switch (chars[0] & 0xff) {
        case 0: {
          offset = 151;
          break;
        }
        case 1: {
          offset = 246;
          break;
        }
        case 2: {
          offset = 217;
          break;
        }
        case 3: {
          offset = 37;
          break;
        }
        case 4: {
          offset = 253;
          break;
        }
        case 5: {
          offset = 226;
          break;
        }
        case 6: {
          offset = 24;
          break;
        }
        case 7: {
          offset = 173;
          break;
        }
        case 8: {
          offset = 83;
          break;
        }
        case 9: {
          offset = 195;
          break;
        }
        case 10: {
          offset = 200;
          break;
        }
        case 11: {
          offset = 163;
          break;
        }
        case 12: {
          offset = 155;
          break;
        }
        case 13: {
          offset = 119;
          break;
        }
        case 14: {
          offset = 180;
          break;
        }
        case 15: {
          offset = 1;
          break;
        }
        case 16: {
          offset = 192;
          break;
        }
        case 17: {
          offset = 115;
          break;
        }
        case 18: {
          offset = 14;
          break;
        }
        case 19: {
          offset = 224;
          break;
        }
        case 20: {
          offset = 90;
          break;
        }
        case 21: {
          offset = 248;
          break;
        }
        case 22: {
          offset = 161;
          break;
        }
        case 23: {
          offset = 46;
          break;
        }
        case 24: {
          offset = 98;
          break;
        }
        case 25: {
          offset = 149;
          break;
        }
        case 26: {
          offset = 89;
          break;
        }
        case 27: {
          offset = 75;
          break;
        }
        case 28: {
          offset = 126;
          break;
        }
        case 29: {
          offset = 85;
          break;
        }
        case 30: {
          offset = 135;
          break;
        }
        case 31: {
          offset = 44;
          break;
        }
        case 32: {
          offset = 154;
          break;
        }
        case 33: {
          offset = 61;
          break;
        }
        case 34: {
          offset = 127;
          break;
        }
        case 35: {
          offset = 170;
          break;
        }
        case 36: {
          offset = 239;
          break;
        }
        case 37: {
          offset = 197;
          break;
        }
        case 38: {
          offset = 68;
          break;
        }
        case 39: {
          offset = 120;
          break;
        }
        case 40: {
          offset = 55;
          break;
        }
        case 41: {
          offset = 156;
          break;
        }
        case 42: {
          offset = 210;
          break;
        }
        case 43: {
          offset = 193;
          break;
        }
        case 44: {
          offset = 150;
          break;
        }
        case 45: {
          offset = 164;
          break;
        }
        case 46: {
          offset = 251;
          break;
        }
        case 47: {
          offset = 57;
          break;
        }
        case 48: {
          offset = 69;
          break;
        }
        case 49: {
          offset = 237;
          break;
        }
        case 50: {
          offset = 221;
          break;
        }
        case 51: {
          offset = 190;
          break;
        }
        case 52: {
          offset = 25;
          break;
        }
        case 53: {
          offset = 94;
          break;
        }
        case 54: {
          offset = 142;
          break;
        }
        case 55: {
          offset = 137;
          break;
        }
        case 56: {
          offset = 233;
          break;
        }
        case 57: {
          offset = 13;
          break;
        }
        case 58: {
          offset = 136;
          break;
        }
        case 59: {
          offset = 74;
          break;
        }
        case 60: {
          offset = 227;
          break;
        }
        case 61: {
          offset = 78;
          break;
        }
        case 62: {
          offset = 165;
          break;
        }
        case 63: {
          offset = 108;
          break;
        }
        case 64: {
          offset = 15;
          break;
        }
        case 65: {
          offset = 21;
          break;
        }
        case 66: {
          offset = 20;
          break;
        }
        case 67: {
          offset = 88;
          break;
        }
        case 68: {
          offset = 242;
          break;
        }
        case 69: {
          offset = 70;
          break;
        }
        case 70: {
          offset = 179;
          break;
        }
        case 71: {
          offset = 82;
          break;
        }
        case 72: {
          offset = 114;
          break;
        }
        case 73: {
          offset = 249;
          break;
        }
        case 74: {
          offset = 48;
          break;
        }
        case 75: {
          offset = 33;
          break;
        }
        case 76: {
          offset = 121;
          break;
        }
        case 77: {
          offset = 152;
          break;
        }
        case 78: {
          offset = 23;
          break;
        }
        case 79: {
          offset = 86;
          break;
        }
        case 80: {
          offset = 28;
          break;
        }
        case 81: {
          offset = 140;
          break;
        }
        case 82: {
          offset = 196;
          break;
        }
        case 83: {
          offset = 54;
          break;
        }
        case 84: {
          offset = 244;
          break;
        }
        case 85: {
          offset = 240;
          break;
        }
        case 86: {
          offset = 17;
          break;
        }
        case 87: {
          offset = 52;
          break;
        }
        case 88: {
          offset = 131;
          break;
        }
        case 89: {
          offset = 169;
          break;
        }
        case 90: {
          offset = 49;
          break;
        }
        case 91: {
          offset = 100;
          break;
        }
        case 92: {
          offset = 204;
          break;
        }
        case 93: {
          offset = 111;
          break;
        }
        case 94: {
          offset = 84;
          break;
        }
        case 95: {
          offset = 159;
          break;
        }
        case 96: {
          offset = 178;
          break;
        }
        case 97: {
          offset = 133;
          break;
        }
        case 98: {
          offset = 243;
          break;
        }
        case 99: {
          offset = 95;
          break;
        }
        case 100: {
          offset = 34;
          break;
        }
        case 101: {
          offset = 162;
          break;
        }
        case 102: {
          offset = 206;
          break;
        }
        case 103: {
          offset = 122;
          break;
        }
        case 104: {
          offset = 101;
          break;
        }
        case 105: {
          offset = 255;
          break;
        }
        case 106: {
          offset = 209;
          break;
        }
        case 107: {
          offset = 201;
          break;
        }
        case 108: {
          offset = 97;
          break;
        }
        case 109: {
          offset = 87;
          break;
        }
        case 110: {
          offset = 153;
          break;
        }
        case 111: {
          offset = 117;
          break;
        }
        case 112: {
          offset = 148;
          break;
        }
        case 113: {
          offset = 188;
          break;
        }
        case 114: {
          offset = 19;
          break;
        }
        case 115: {
          offset = 230;
          break;
        }
        case 116: {
          offset = 181;
          break;
        }
        case 117: {
          offset = 73;
          break;
        }
        case 118: {
          offset = 123;
          break;
        }
        case 119: {
          offset = 172;
          break;
        }
        case 120: {
          offset = 212;
          break;
        }
        case 121: {
          offset = 220;
          break;
        }
        case 122: {
          offset = 184;
          break;
        }
        case 123: {
          offset = 247;
          break;
        }
        case 124: {
          offset = 64;
          break;
        }
        case 125: {
          offset = 105;
          break;
        }
        case 126: {
          offset = 218;
          break;
        }
        case 127: {
          offset = 80;
          break;
        }
        case 128: {
          offset = 129;
          break;
        }
        case 129: {
          offset = 7;
          break;
        }
        case 130: {
          offset = 252;
          break;
        }
        case 131: {
          offset = 18;
          break;
        }
        case 132: {
          offset = 132;
          break;
        }
        case 133: {
          offset = 43;
          break;
        }
        case 134: {
          offset = 32;
          break;
        }
        case 135: {
          offset = 38;
          break;
        }
        case 136: {
          offset = 29;
          break;
        }
        case 137: {
          offset = 22;
          break;
        }
        case 138: {
          offset = 166;
          break;
        }
        case 139: {
          offset = 2;
          break;
        }
        case 140: {
          offset = 63;
          break;
        }
        case 141: {
          offset = 186;
          break;
        }
        case 142: {
          offset = 4;
          break;
        }
        case 143: {
          offset = 223;
          break;
        }
        case 144: {
          offset = 250;
          break;
        }
        case 145: {
          offset = 160;
          break;
        }
        case 146: {
          offset = 56;
          break;
        }
        case 147: {
          offset = 5;
          break;
        }
        case 148: {
          offset = 65;
          break;
        }
        case 149: {
          offset = 130;
          break;
        }
        case 150: {
          offset = 40;
          break;
        }
        case 151: {
          offset = 199;
          break;
        }
        case 152: {
          offset = 203;
          break;
        }
        case 153: {
          offset = 16;
          break;
        }
        case 154: {
          offset = 198;
          break;
        }
        case 155: {
          offset = 185;
          break;
        }
        case 156: {
          offset = 53;
          break;
        }
        case 157: {
          offset = 124;
          break;
        }
        case 158: {
          offset = 107;
          break;
        }
        case 159: {
          offset = 167;
          break;
        }
        case 160: {
          offset = 232;
          break;
        }
        case 161: {
          offset = 238;
          break;
        }
        case 162: {
          offset = 128;
          break;
        }
        case 163: {
          offset = 141;
          break;
        }
        case 164: {
          offset = 77;
          break;
        }
        case 165: {
          offset = 11;
          break;
        }
        case 166: {
          offset = 213;
          break;
        }
        case 167: {
          offset = 234;
          break;
        }
        case 168: {
          offset = 205;
          break;
        }
        case 169: {
          offset = 112;
          break;
        }
        case 170: {
          offset = 50;
          break;
        }
        case 171: {
          offset = 79;
          break;
        }
        case 172: {
          offset = 157;
          break;
        }
        case 173: {
          offset = 76;
          break;
        }
        case 174: {
          offset = 118;
          break;
        }
        case 175: {
          offset = 81;
          break;
        }
        case 176: {
          offset = 189;
          break;
        }
        case 177: {
          offset = 176;
          break;
        }
        case 178: {
          offset = 42;
          break;
        }
        case 179: {
          offset = 125;
          break;
        }
        case 180: {
          offset = 72;
          break;
        }
        case 181: {
          offset = 0;
          break;
        }
        case 182: {
          offset = 134;
          break;
        }
        case 183: {
          offset = 51;
          break;
        }
        case 184: {
          offset = 241;
          break;
        }
        case 185: {
          offset = 183;
          break;
        }
        case 186: {
          offset = 102;
          break;
        }
        case 187: {
          offset = 35;
          break;
        }
        case 188: {
          offset = 27;
          break;
        }
        case 189: {
          offset = 12;
          break;
        }
        case 190: {
          offset = 66;
          break;
        }
        case 191: {
          offset = 254;
          break;
        }
        case 192: {
          offset = 236;
          break;
        }
        case 193: {
          offset = 9;
          break;
        }
        case 194: {
          offset = 67;
          break;
        }
        case 195: {
          offset = 228;
          break;
        }
        case 196: {
          offset = 194;
          break;
        }
        case 197: {
          offset = 235;
          break;
        }
        case 198: {
          offset = 245;
          break;
        }
        case 199: {
          offset = 171;
          break;
        }
        case 200: {
          offset = 143;
          break;
        }
        case 201: {
          offset = 91;
          break;
        }
        case 202: {
          offset = 147;
          break;
        }
        case 203: {
          offset = 26;
          break;
        }
        case 204: {
          offset = 177;
          break;
        }
        case 205: {
          offset = 36;
          break;
        }
        case 206: {
          offset = 31;
          break;
        }
        case 207: {
          offset = 58;
          break;
        }
        case 208: {
          offset = 139;
          break;
        }
        case 209: {
          offset = 6;
          break;
        }
        case 210: {
          offset = 103;
          break;
        }
        case 211: {
          offset = 62;
          break;
        }
        case 212: {
          offset = 144;
          break;
        }
        case 213: {
          offset = 214;
          break;
        }
        case 214: {
          offset = 96;
          break;
        }
        case 215: {
          offset = 202;
          break;
        }
        case 216: {
          offset = 208;
          break;
        }
        case 217: {
          offset = 138;
          break;
        }
        case 218: {
          offset = 191;
          break;
        }
        case 219: {
          offset = 187;
          break;
        }
        case 220: {
          offset = 207;
          break;
        }
        case 221: {
          offset = 168;
          break;
        }
        case 222: {
          offset = 174;
          break;
        }
        case 223: {
          offset = 47;
          break;
        }
        case 224: {
          offset = 145;
          break;
        }
        case 225: {
          offset = 106;
          break;
        }
        case 226: {
          offset = 8;
          break;
        }
        case 227: {
          offset = 222;
          break;
        }
        case 228: {
          offset = 158;
          break;
        }
        case 229: {
          offset = 92;
          break;
        }
        case 230: {
          offset = 109;
          break;
        }
        case 231: {
          offset = 211;
          break;
        }
        case 232: {
          offset = 113;
          break;
        }
        case 233: {
          offset = 45;
          break;
        }
        case 234: {
          offset = 10;
          break;
        }
        case 235: {
          offset = 182;
          break;
        }
        case 236: {
          offset = 175;
          break;
        }
        case 237: {
          offset = 41;
          break;
        }
        case 238: {
          offset = 60;
          break;
        }
        case 239: {
          offset = 231;
          break;
        }
        case 240: {
          offset = 216;
          break;
        }
        case 241: {
          offset = 219;
          break;
        }
        case 242: {
          offset = 93;
          break;
        }
        case 243: {
          offset = 215;
          break;
        }
        case 244: {
          offset = 146;
          break;
        }
        case 245: {
          offset = 59;
          break;
        }
        case 246: {
          offset = 116;
          break;
        }
        case 247: {
          offset = 39;
          break;
        }
        case 248: {
          offset = 30;
          break;
        }
        case 249: {
          offset = 99;
          break;
        }
        case 250: {
          offset = 3;
          break;
        }
        case 251: {
          offset = 71;
          break;
        }
        case 252: {
          offset = 104;
          break;
        }
        case 253: {
          offset = 225;
          break;
        }
        case 254: {
          offset = 110;
          break;
        }
        default: {
          offset = 229;
          break;
        }
      }

      // The low byte of charKey ^ mixKey seeds the even-index key and the next byte seeds the
      // odd-index key. Each seed has the table offset subtracted modulo 256: a low byte of 10 with
      // offset 151 gives 10 - 151 + 256 = 115.
      int mixed = charKey ^ mixKey;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // The first char is decoded too. Each key rotates right by 3 within a byte and then mixes in
      // the char just decoded, so chars must be processed in order from index 0. Even and odd
      // positions use independent key streams.
      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        }
        else {
          chars[index] = (char) (chars[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }

      // Interning makes equal decoded strings share one instance.
      ReflectionTable.decoded[slot] = new String(chars).intern();
    }

    return ReflectionTable.decoded[slot];
  }
}
