/*
 * Null-safe emptiness checks for an object, by its toString() length, and for a map.
 */
package com.dalneria.gyapp.utils;

import java.util.Map;

public class ObjectUtil {
	
	public static boolean isNotEmpty(Object obj){
		if(obj==null) return false;
		return obj.toString().length()!=0;
	}
	
	public static boolean isNotEmptyMap(Map<String,Object> map){
		if(map==null) return false;
		return !map.isEmpty();
	}
}
