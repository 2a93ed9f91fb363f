package it.sytedor.fallingblocks.cmdapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a subcommand. Read at runtime for lookup, permissions, help and tab completion.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommandInfo {

	String name();

	String description();

	String parameters();

}
