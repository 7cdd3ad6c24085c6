/*
 * Builds command objects by reflection from a static table that maps each CommandType to the
 * ICommand class registered through initClass. A second registration for the same type replaces
 * the first.
 */
package cn.bmob.newim.core.command;

import java.util.HashMap;
import java.util.Map;

public class CommandFactory {

	private static final Map<CommandType, Class<? extends ICommand>> commandMaps= new HashMap<CommandType, Class<? extends ICommand>>(10);

	public final static void initClass(CommandType type,Class<? extends ICommand> clazz) {
		commandMaps.put(type, clazz);
	}

	public final static ICommand createCommand(CommandType type) throws InstantiationException, IllegalAccessException {
		// An unregistered type gives null here, so newInstance throws NullPointerException;
		// registered classes need an accessible no-argument constructor.
		Class<?> clazz = commandMaps.get(type);
		ICommand cmd = (ICommand)clazz.newInstance();
		return cmd;
	}
}
