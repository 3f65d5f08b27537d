Ti.API.info("Guardian App");
